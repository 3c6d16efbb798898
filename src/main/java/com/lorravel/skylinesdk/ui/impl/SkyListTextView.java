/*
 * Builds a list row of three parts, left to right: an icon, a single-line text ending in an
 * ellipsis, and a clear button. The row blocks focus from its children. A click on the clear
 * button passes the shown text to the registered ButtonClickListener, and does nothing if none is
 * set. Setters forward text, hint, size, color and gravity to the inner TextView, and the two hide
 * methods remove the button or icon container from the layout.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public class SkyListTextView extends LinearLayout {
	protected TextView textView; // 文本框
	protected LinearLayout clearTextButton; // 清除按钮
	protected LinearLayout iconViewContainer; // 图标播放控件
	protected View iconView; // 图标播放控件
	private boolean isTouched = false;
	/**
	 * Receives the row's current text on each clear button click; while null, clicks are ignored.
	 */
	ButtonClickListener clearButtonClickListener;
	private float scale;

	public SkyListTextView(Context context) {
		super(context);
		scale = SkyUiUtils.getScale(context);
		isTouched = false;
		initViews(context);
	}

	public SkyListTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scale = SkyUiUtils.getScale(context);
		initViews(context);
	}

	public void setClearButtonClickListener(ButtonClickListener clearButtonClickListener) {
		this.clearButtonClickListener = clearButtonClickListener;
	}

	public void setText(String value) {
		textView.setText(value);
	}

	/**
	 * GONE, so the text view's weight takes over the freed width.
	 */
	public void hidClearTextButtonVisible() {
		clearTextButton.setVisibility(View.GONE);
	}

	public void hidIconViewContainerVisible() {
		iconViewContainer.setVisibility(View.GONE);
	}

	public void setIcon(Drawable drawableIcon) {
		iconView.setBackgroundDrawable(drawableIcon);
	}

	public CharSequence getText() {
		return textView.getText();
	}

	public SkyListTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scale = SkyUiUtils.getScale(context);
		initViews(context);
	}

	private void initViews(Context context) {
		textView = createTextView(context);
		clearTextButton = createImageButton(context);
		iconViewContainer = createIcon(context);
		this.addView(iconViewContainer);
		this.addView(textView);
		this.addView(clearTextButton);
		// 解决获取焦点问题
		this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}

	/** 新建文本框 */
	@SuppressLint("NewApi")
	private TextView createTextView(Context context) {
		textView = new TextView(context);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setMaxLines(1);
		// Weight 1 fills the width between the icon and the clear button containers.
		textView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, 1f));
		textView.setHorizontallyScrolling(false);
		textView.setVerticalScrollBarEnabled(false);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		// Vertical padding of 15*scale on each side sets the row's height around one text line.
		textView.setPadding(0, (int) (15 * scale), 0, (int) (15 * scale));
		return textView;
	}

	private LinearLayout createIcon(Context context) {
		iconView = new View(context);
		// 60*scale square icon; with 7*scale left and 5*scale right margins, its wrapping
		// container is 72*scale wide.
		LayoutParams params = new LayoutParams((int) (60 * scale), (int) (60 * scale));
		// 位置
		params.rightMargin = (int) (5 * scale);
		params.leftMargin = (int) (7 * scale);
		iconView.setLayoutParams(params);
		LayoutParams linearClearparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		LinearLayout linearClear = new LinearLayout(context);
		linearClear.setGravity(Gravity.CENTER);
		linearClear.setLayoutParams(linearClearparams);
		linearClear.addView(iconView);
		return linearClear;
	}

	/** 新建清除按钮 */
	@SuppressWarnings("deprecation")
	private LinearLayout createImageButton(Context context) {
		// 45*scale button with a 10*scale right margin, centered in an 80*scale wide container.
		LayoutParams params = new LayoutParams((int) (45 * scale), (int) (45 * scale));
		// 位置
		params.rightMargin = (int) (10 * scale);
		Button btClear = new Button(context);
		btClear.setLayoutParams(params);
		btClear.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "grey_close.png"));
		btClear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clearButtonClickListener != null) {
					clearButtonClickListener.onButtonClick(textView.getText().toString());
				}
			}
		});
		LayoutParams linearClearparams = new LayoutParams((int) (80 * scale), LayoutParams.MATCH_PARENT);
		LinearLayout linearClear = new LinearLayout(context);
		linearClear.setGravity(Gravity.CENTER);
		linearClear.setLayoutParams(linearClearparams);
		linearClear.addView(btClear);
		return linearClear;
	}

	public void setButtonBackgroundDrawable(Drawable background) {
		// Sets the background on the button container, not on the inner button.
		clearTextButton.setBackgroundDrawable(background);
	}

	public void setHint(String hint) {
		textView.setHint(hint);
	}

	public void setTextSize(int unit, float size) {
		textView.setTextSize(unit, size);
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setMinLines(int minLines) {
		textView.setMinLines(minLines);
	}

	public void setGravity(int gravity) {
		// Applies gravity to the inner text view, not to this row.
		textView.setGravity(gravity);
	}

	public void setInputType(int type) {
		textView.setInputType(type);
	}

}
