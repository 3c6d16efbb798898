/*
 * Builds a dialog that shows a message and up to two buttons, using a layout resource. Callers set
 * the message and each button's text and listener on the nested Builder, then call create(). That
 * call inflates the layout, fills in the message, wires only the buttons that have listeners, and
 * returns the dialog without showing it. Button clicks reach the listeners with the dialog and the
 * matching DialogInterface button constant.
 */
package com.lorravel.skylinesdk.ui.impl.tw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.util.SdkLanguage;

public class ChangeAccoutDialog extends Dialog {

	public ChangeAccoutDialog(Context context) {
		super(context);
	}
	public ChangeAccoutDialog(Context context, int theme) {
		super(context, theme);
	}
	protected ChangeAccoutDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only stores settings until create() runs, so setter order does not matter, and calling a
	 * setter again replaces the earlier value.
	 */
	public static class Builder {
		private String positivebutton;
		private String negativebutton;
		private CharSequence message;
		private String title;
		private android.content.DialogInterface.OnClickListener positivebuttonOnclick;
		private android.content.DialogInterface.OnClickListener negativebuttonOnclikck;
		private Activity context;

		/**
		 * The Activity is used both to get the inflater and as the dialog's context.
		 */
		public Builder(Activity context) {
			this.context = context;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}
		public Builder setPositiveButton(String positiveButtonText, final android.content.DialogInterface.OnClickListener listener) {
			this.positivebutton = positiveButtonText;
			this.positivebuttonOnclick = listener;
			return this;
		}
		public Builder setNegativeButton(String negativeButtonText, android.content.DialogInterface.OnClickListener listener) {
			this.negativebutton = negativeButtonText;
			this.negativebuttonOnclikck = listener;
			return this;
		}

		/**
		 * Button clicks do not dismiss the dialog here, so each listener must call dismiss() on
		 * the dialog it receives if it wants it closed.
		 */
		public ChangeAccoutDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final ChangeAccoutDialog changeAccoutDialog = new ChangeAccoutDialog(context, R.style.dialog);
			changeAccoutDialog.setTitle("");
			View layout = inflater.inflate(R.layout.lanscapetips, null);
			// A null or empty message leaves the message view as the layout defines it.
			if (!TextUtils.isEmpty(message)) {
				// Centering applies only when SdkLanguage.INDEX is 1 and the device runs API 17 or
				// later, where setTextAlignment exists.
				if(SdkLanguage.INDEX == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				((TextView) layout.findViewById(R.id.tips_message)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				((TextView) layout.findViewById(R.id.tips_message)).setText(message);
			}


			// Button text is applied only together with a listener, so text passed with a null
			// listener is ignored and the button keeps its layout default.
			if (positivebuttonOnclick != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setText(positivebutton);
				((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						positivebuttonOnclick.onClick(changeAccoutDialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
			}
			if (negativebuttonOnclikck != null) {
				((Button) layout.findViewById(R.id.negativeButton)).setText(negativebutton);
				((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						negativebuttonOnclikck.onClick(changeAccoutDialog, DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}
			changeAccoutDialog.setContentView(layout);
			return changeAccoutDialog;
		}

	}

}
