/*
 * Wraps a single-line EditText and a clear button in one horizontal row. The clear button starts
 * hidden and stays so until the user first presses the field; after that, a focus change, a text
 * change or a press shows it when the field has text and hides it when empty. A press on the
 * button empties the field, which fires the text watcher again and hides it. One outside
 * TextWatcher can be attached, and the inner watcher forwards every callback to it.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.lorravel.skylinesdk.util.SkyUiUtils;

@SuppressLint("NewApi")
public class SkyEditText extends LinearLayout {
	protected EditText editText; // 编辑框

	protected LinearLayout clearTextButton; // 清除按钮
	/**
	 * False until the first ACTION_DOWN on the edit text; before that, clear button visibility
	 * isn't touched and text changes move the cursor to the end instead.
	 */
	private boolean isTouched = false;
	/**
	 * Only one forwarded watcher; addTextChangedListener replaces it rather than adding.
	 */
	TextWatcher editTextListener = null;
	private float scale;

	public SkyEditText(Context context) {
		super(context);
		scale = SkyUiUtils.getScale(context);
		isTouched = false;
		initViews(context);
	}

	public SkyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		scale = SkyUiUtils.getScale(context);
		initViews(context);
	}

	public void setText(CharSequence value) {
		editText.setText(value);
	}

	public Editable getText() {
		return editText.getText();
	}

	public SkyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scale = SkyUiUtils.getScale(context);
		initViews(context);
	}

	private void initViews(final Context context) {
		editText = createEditText(context);
		// Replaces the scaled left padding set in createEditText with 15 raw pixels.
		editText.setPadding(15, 0, 0, 0);
		clearTextButton = createImageButton(context);
		// Edit text first, so the clear button sits on its right.
		this.addView(editText);
		this.addView(clearTextButton);
		this.setBackgroundDrawable(null);
		editText.addTextChangedListener(txtEntered());
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (isTouched) {
					// Shows the button only while the field is focused and not empty.
					if (hasFocus && editText.getText().toString().length() > 0) {
						SkyEditText.this.clearTextButton.setVisibility(View.VISIBLE);
					} else {
						SkyEditText.this.clearTextButton.setVisibility(View.GONE);
					}
				}
			}
		});
		editText.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					if (isTouched == false) {
						isTouched = true;
					}
					if (isTouched) {
						if (editText.getText().toString().length() > 0) {
							SkyEditText.this.clearTextButton.setVisibility(View.VISIBLE);
						} else {
							SkyEditText.this.clearTextButton.setVisibility(View.GONE);
						}
					}
				}
				}
				// Returning false leaves the touch to the EditText, so focus and cursor placement
				// still work.
				return false;
			}

		});
		clearTextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The resulting afterTextChanged sees empty text and hides the button again.
				editText.setText("");
			}
		});
	}

	/** 编辑框内容改变事件 */
	public TextWatcher txtEntered() {
		return new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (editTextListener != null) {
					editTextListener.onTextChanged(s, start, before, count);
				}
			}

			public void afterTextChanged(Editable s) {
				if (editTextListener != null) {
					editTextListener.afterTextChanged(s);
				}
				if (isTouched) {
					if (editText.getText().toString().length() > 0) {
						SkyEditText.this.clearTextButton.setVisibility(View.VISIBLE);
					} else {
						SkyEditText.this.clearTextButton.setVisibility(View.GONE);
					}
				} else {
					// Before any press, set text leaves the cursor at its end, e.g. after
					// setText("abc") the cursor is at 3.
					editText.setSelection(editText.getText().length());
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (editTextListener != null) {
					editTextListener.beforeTextChanged(s, start, count, after);
				}
			}
		};
	}

	/** 新建编辑框 */
	@SuppressLint("NewApi")
	private EditText createEditText(Context context) {
		editText = new EditText(context);
		editText.setSingleLine(true);
		editText.setMaxLines(1);
		// Weight 1 lets the edit text take the width left beside the fixed 50*scale button
		// container.
		editText.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, 1f));
		editText.setHorizontallyScrolling(false);
		editText.setVerticalScrollBarEnabled(false);
		editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		editText.setPadding((int) (10 * scale), 0, 0, 0);
		editText.setBackgroundDrawable(null);
		return editText;
	}

	/** 新建清除按钮 */
	@SuppressWarnings("deprecation")
	private LinearLayout createImageButton(Context context) {

		View view = new ImageButton(context);

		// A 30*scale icon centered in a 50*scale wide container with a 10*scale right margin; the
		// container starts GONE.
		LayoutParams params = new LayoutParams((int) (30 * scale), (int) (30 * scale));

		view.setLayoutParams(params);
		view.setBackgroundDrawable(SkyUiUtils.createCloseBitmap(scale));

		LayoutParams linearClearparams = new LayoutParams((int) (50 * scale), LayoutParams.MATCH_PARENT);
		linearClearparams.rightMargin = (int) (10 * scale);
		LinearLayout linearClear = new LinearLayout(context);
		linearClear.setGravity(Gravity.CENTER);
		linearClear.setLayoutParams(linearClearparams);
		linearClear.addView(view);
		linearClear.setVisibility(View.GONE);
		return linearClear;
	}

	public void addTextChangedListener(TextWatcher listener) {
		this.editTextListener = listener;
	}

	public void setButtonBackgroundDrawable(Drawable background) {
		// Sets the background on the button container, not on the inner image button.
		clearTextButton.setBackgroundDrawable(background);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setTextSize(int unit, float size) {
		editText.setTextSize(unit, size);
	}

	public void setTextColor(int color) {
		editText.setTextColor(color);

	}

	public void setMinLines(int minLines) {
		editText.setMinLines(minLines);

	}

	/**
	 * Applies gravity to the inner edit text, not to this row.
	 */
	public void setGravity(int verticalGravity) {
		editText.setGravity(verticalGravity);
	}

	public void setInputType(int inputType) {
		editText.setInputType(inputType);
	}

	public void setSelection(int index) {
		editText.setSelection(index);
	}
}
