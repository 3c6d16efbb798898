/*
 * Builds a registration popup with three input rows (email, password, password confirmation), a
 * consent row that depends on the language, and a register button. The button checks the input
 * locally and passes the account and password to a UiRegisterListener. createMyUi creates
 * regButton and the three edit fields, so it must run before setButtonCaption or any click.
 * setUiRegisterListener must be called before a valid register click or a back click, or those
 * calls throw NullPointerException. The consent-row touch listener and the language branch share
 * ischeckbox and regButton. Showing, closing and error display are passed to the PopWindowsBase_tw
 * methods.
 */
package com.lorravel.skylinesdk.ui.impl.tw;

import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.ui.impl.ActivityWebViewWindow;
import com.lorravel.skylinesdk.ui.impl.SkyEditText;
import com.lorravel.skylinesdk.ui.impl.WindowRegisterInterface;
import com.lorravel.skylinesdk.ui.listener.UiRegisterListener;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;

/**
 * Meets WindowRegisterInterface by mapping each interface call onto the base window's show, close
 * and showErrMsg, or onto the stored listener.
 */
public class PopWindowRegister_tw extends PopWindowsBase_tw implements
		WindowRegisterInterface {

	SkyEditText editAccountName;
	SkyEditText editPwd;
	SkyEditText editCheckPwd;
	Button regButton;
	UiRegisterListener uiRegisterListener;
	/**
	 * Consent state: the check-row touch listener flips it, and the vi/ko/th branch sets it to
	 * true because those layouts have no checkbox.
	 */
	boolean ischeckbox = false;

	public PopWindowRegister_tw(String windowsTitle) {
		super(windowsTitle, true);
	}

	@Override
	public void setButtonCaption(String value) {
		// regButton is only assigned inside createMyUi, so calling this earlier dereferences null.
		regButton.setText(value);
	}

	@Override
	public void createMyUi(LinearLayout childViewParent) {
		LinearLayout.LayoutParams linearLayoutChildBaseParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayoutChildBase = new LinearLayout(context);
		linearLayoutChildBase.setLayoutParams(linearLayoutChildBaseParams);
		linearLayoutChildBase.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutChildBase.setOrientation(LinearLayout.VERTICAL);
		// Sizes are design units times scale, truncated to int; with scale 1.5 the row height is
		// (int)(83*1.5)=124 px. The inner box is 4 units smaller in each dimension (506x79 inside
		// 510x83) and centred, so the gray-bordered outer background shows as a 2-unit frame
		// around the white inner box.
		int linearLayoutHeight = (int) (83 * scale);
		int linearLayoutWidth = (int) (510 * scale);
		int linearLayoutInnerHeight = (int) (79 * scale);
		int linearLayoutInnerWidth = (int) (506 * scale);

		int iconHeight = (int) (60 * scale);
		int iconWidth = (int) (60 * scale);

		int textViewHeight = (int) (79 * scale);
		// Icon 60 plus left and right margins 10+10 plus text 424 adds up to 504 units, which fits
		// inside the 506-unit inner row.
		int textViewWidth = (int) (424 * scale);

		int iconMargin = (int) (10 * scale);

		// This one params object is reused by all three outer rows, so each gets the same 25-unit
		// top margin, and editing it would change all three.
		LinearLayout.LayoutParams linearLayoutEditViewParams = new LinearLayout.LayoutParams(
				linearLayoutWidth, linearLayoutHeight);
		linearLayoutEditViewParams.topMargin = (int) (25 * scale);
		LinearLayout linearLayoutHallAccountName = new LinearLayout(context);
		linearLayoutHallAccountName.setLayoutParams(linearLayoutEditViewParams);
		linearLayoutHallAccountName.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutHallAccountName.setBackgroundDrawable(SkyUiUtils
				.createRoundedWhiteBackBround(linearLayoutWidth,
						linearLayoutHeight, SkyUiUtils.Color_gray_border));
		linearLayoutHallAccountName.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams linearLayoutInnerParams = new LinearLayout.LayoutParams(
				linearLayoutInnerWidth, linearLayoutInnerHeight);
		LinearLayout linearLayoutAccountName = new LinearLayout(context);
		linearLayoutAccountName.setLayoutParams(linearLayoutInnerParams);
		linearLayoutAccountName.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutAccountName.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutAccountName.setBackgroundDrawable(SkyUiUtils
				.createRoundedWhiteBackBround(linearLayoutWidth,
						linearLayoutHeight, SkyUiUtils.Color_white));

		// iconViewParams and editTextParams are also shared by the three icons and three text
		// fields.
		LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(
				iconWidth, iconHeight);
		iconViewParams.leftMargin = iconMargin;
		iconViewParams.rightMargin = iconMargin;
		View iconAccountName = new View(context);
		iconAccountName.setLayoutParams(iconViewParams);
		iconAccountName.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
				SkyUiUtils.SkyIconPath + "account.png"));

		LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
				textViewWidth, textViewHeight);
		editAccountName = new SkyEditText(context);
		// Each visible string is taken from a per-language array at SdkLanguage.INDEX.
		editAccountName.setHint(StringValues.UIemailinput[SdkLanguage.INDEX]);
		editAccountName.setLayoutParams(editTextParams);
		editAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);

		linearLayoutAccountName.addView(iconAccountName);
		linearLayoutAccountName.addView(editAccountName);
		linearLayoutHallAccountName.addView(linearLayoutAccountName);

		linearLayoutChildBase.addView(linearLayoutHallAccountName);
		LinearLayout linearLayoutHallPwd = new LinearLayout(context);
		linearLayoutHallPwd.setLayoutParams(linearLayoutEditViewParams);
		linearLayoutHallPwd.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutHallPwd.setBackgroundDrawable(SkyUiUtils
				.createRoundedWhiteBackBround(linearLayoutWidth,
						linearLayoutHeight, SkyUiUtils.Color_gray_border));
		linearLayoutHallPwd.setGravity(Gravity.CENTER);

		LinearLayout linearLayoutPwd = new LinearLayout(context);
		linearLayoutPwd.setLayoutParams(linearLayoutInnerParams);
		linearLayoutPwd.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutPwd.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutPwd.setBackgroundDrawable(SkyUiUtils
				.createRoundedWhiteBackBround(linearLayoutWidth,
						linearLayoutHeight, SkyUiUtils.Color_white));

		View iconPwd = new View(context);
		iconPwd.setLayoutParams(iconViewParams);
		iconPwd.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
				SkyUiUtils.SkyIconPath + "password.png"));

		editPwd = new SkyEditText(context);
		editPwd.setHint(StringValues.UIpasswordinput[SdkLanguage.INDEX]);
		// The password variation masks the typed characters; the confirmation field below uses the
		// same type.
		editPwd.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editPwd.setLayoutParams(editTextParams);
		editPwd.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);

		linearLayoutPwd.addView(iconPwd);
		linearLayoutPwd.addView(editPwd);
		linearLayoutHallPwd.addView(linearLayoutPwd);

		linearLayoutChildBase.addView(linearLayoutHallPwd);
		LinearLayout linearLayoutHallCheckPwd = new LinearLayout(context);
		linearLayoutHallCheckPwd.setLayoutParams(linearLayoutEditViewParams);
		linearLayoutHallCheckPwd.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutHallCheckPwd.setBackgroundDrawable(SkyUiUtils
				.createRoundedWhiteBackBround(linearLayoutWidth,
						linearLayoutHeight, SkyUiUtils.Color_gray_border));
		linearLayoutHallCheckPwd.setGravity(Gravity.CENTER);

		LinearLayout linearLayoutCheckPwd = new LinearLayout(context);
		linearLayoutCheckPwd.setLayoutParams(linearLayoutInnerParams);
		linearLayoutCheckPwd.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutCheckPwd.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutCheckPwd.setBackgroundDrawable(SkyUiUtils
				.createRoundedWhiteBackBround(linearLayoutWidth,
						linearLayoutHeight, SkyUiUtils.Color_white));

		View iconCheckPwd = new View(context);
		iconCheckPwd.setLayoutParams(iconViewParams);
		iconCheckPwd.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
				SkyUiUtils.SkyIconPath + "password.png"));

		editCheckPwd = new SkyEditText(context);
		editCheckPwd.setHint(StringValues.UIpasswordreinput[SdkLanguage.INDEX]);
		editCheckPwd.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editCheckPwd.setLayoutParams(editTextParams);
		editCheckPwd.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		linearLayoutCheckPwd.addView(iconCheckPwd);
		linearLayoutCheckPwd.addView(editCheckPwd);
		linearLayoutHallCheckPwd.addView(linearLayoutCheckPwd);
		linearLayoutChildBase.addView(linearLayoutHallCheckPwd);
		// This object is also handed to setLayoutParams, so the topMargin set later in the
		// language branches still applies to the row.
		LinearLayout.LayoutParams linearCheckParms = new LinearLayout.LayoutParams(
				linearLayoutWidth, (int) (40 * scale));
		final LinearLayout linearLayoutCheck = new LinearLayout(context);
		linearLayoutCheck.setLayoutParams(linearCheckParms);
		linearLayoutCheck.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams viewCheckParams = new LinearLayout.LayoutParams(
				(int) (30 * scale), (int) (30 * scale));
		viewCheckParams.rightMargin = (int) (5 * scale);
		// Declared final so the anonymous touch listener can capture it.
		final View viewCheck = new View(context);
		viewCheck.setLayoutParams(viewCheckParams);
		viewCheck.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
				SkyUiUtils.SkyIconPath + "unchecked.png"));
		ischeckbox = false;// 初始值為未點選
		// Toggles consent once per press on ACTION_DOWN. Unchecking disables the button and paints
		// it Color_blue_click; checking enables it and paints it Color_blue. regButton is read
		// when the touch happens, so it already exists even though it is created below.
		linearLayoutCheck.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (ischeckbox) {
						ischeckbox = false;
						regButton.setEnabled(false);
						viewCheck.setBackgroundDrawable(SkyUiUtils.getMyDrable(
								context, SkyUiUtils.SkyIconPath
										+ "unchecked.png"));
						regButton
								.setBackgroundDrawable(SkyUiUtils
										.createRoundedWhiteBackBround(
												linearLayoutWidth,
												(int) (76 * scale),
												SkyUiUtils.Color_blue_click));

					} else {
						ischeckbox = true;
						regButton.setEnabled(true);
						regButton.setBackgroundDrawable(SkyUiUtils
								.createRoundedWhiteBackBround(
										linearLayoutWidth, (int) (76 * scale),
										SkyUiUtils.Color_blue));
						viewCheck.setBackgroundDrawable(SkyUiUtils.getMyDrable(
								context, SkyUiUtils.SkyIconPath + "checked.png"));

					}

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				// Returning false leaves the event unconsumed; this layout has no click handling
				// of its own, so the ACTION_UP branch above does nothing useful.
				return false;
			}
		});
		TextView textViewCheckConfirm = new TextView(context);
		textViewCheckConfirm.setText(StringValues.UIcheckconfirm[SdkLanguage.INDEX]);
		textViewCheckConfirm.setTextColor(Color.BLACK);
		textViewCheckConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsmalFontsize);

		TextView textViewPrivacy = new TextView(context);
		textViewPrivacy.setText(StringValues.UIprivacy[SdkLanguage.INDEX]);
		textViewPrivacy.setTextColor(Color.BLUE);
		textViewPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsmalFontsize);
		// Tapping the privacy text opens SkyAddress.POLICYURL in ActivityWebViewWindow.
		textViewPrivacy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 開啟一個新的活動去顯示內容
				ActivityWebViewWindow.show(context, SkyAddress.POLICYURL);
			}
		});
		// Created after the check row's listener is attached but before any touch can reach it, so
		// the listener's references to regButton resolve.
		regButton = new Button(context);
	
		// There are three layouts. For "zh", the box, the confirm text and the privacy link sit in
		// one centred row. For any language other than vi, ko or th, the box and text sit in a
		// left-aligned row with the link beneath them. For vi, ko and th there is no consent UI.
		// In the first two layouts the button stays disabled until the box is checked.
		if (SdkLanguage.language.equalsIgnoreCase("zh")) {
			linearCheckParms.topMargin = (int) (15 * scale);
			linearLayoutCheck.setGravity(Gravity.CENTER);
			linearLayoutCheck.addView(viewCheck);
			linearLayoutCheck.addView(textViewCheckConfirm);
			linearLayoutCheck.addView(textViewPrivacy);
			linearLayoutChildBase.addView(linearLayoutCheck);
			regButton.setEnabled(false);

		} else if (!SdkLanguage.language.equalsIgnoreCase("vi")
				&& !SdkLanguage.language.equalsIgnoreCase("ko")
				&& !SdkLanguage.language.equalsIgnoreCase("th")) {

			linearLayoutCheck.addView(viewCheck);
			linearLayoutCheck.addView(textViewCheckConfirm);

			// A vertical wrapper that stacks the checkbox row above the privacy link, with an
			// 8-unit gap above it.
			LinearLayout.LayoutParams linearLayoutSayParms = new LinearLayout.LayoutParams(
					linearLayoutWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayoutSayParms.topMargin = (int) (8 * scale);
			LinearLayout linearLayoutSay = new LinearLayout(context);
			linearLayoutSay.setLayoutParams(linearLayoutSayParms);
			linearLayoutSay.setOrientation(LinearLayout.VERTICAL);
			linearLayoutSay.setGravity(Gravity.CENTER);

			linearLayoutSay.addView(linearLayoutCheck);
			linearLayoutCheck.setGravity(Gravity.LEFT
					| Gravity.CENTER_VERTICAL);
			linearLayoutSay.addView(textViewPrivacy);

			linearLayoutChildBase.addView(linearLayoutSay);
			regButton.setEnabled(false);
		} else {
			// The empty check row is still added and serves as a 40-unit spacer above the button;
			// consent counts as already given, and touching the row no longer toggles it.
			linearCheckParms.topMargin = (int) (15 * scale);
			ischeckbox = true;
			linearLayoutCheck.setOnTouchListener(null);
			linearLayoutChildBase.addView(linearLayoutCheck);
			regButton.setEnabled(true);
		}

		LinearLayout.LayoutParams buttonParms = new LinearLayout.LayoutParams(
				linearLayoutWidth, (int) (76 * scale));
		// The button sits 20 units below the consent row for "zh" and 10 units for every other
		// language.
		if (SdkLanguage.language.equalsIgnoreCase("zh")) {
			buttonParms.topMargin = (int) (20 * scale);
		} else {
			buttonParms.topMargin = (int) (10 * scale);
		}
		regButton.setLayoutParams(buttonParms);
		regButton.setTextColor(SkyUiUtils.Color_white);
		regButton.setText(StringValues.UIregist[SdkLanguage.INDEX]);
		regButton.setPadding(0, 0, 0, 0);
		regButton.setGravity(Gravity.CENTER);
		regButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);

		// Starts with the Color_blue_click background whether enabled or not; it turns Color_blue
		// on the first check or when a press is released.
		regButton.setBackgroundDrawable(SkyUiUtils
				.createRoundedWhiteBackBround(linearLayoutWidth,
						(int) (76 * scale), SkyUiUtils.Color_blue_click));
		// Gives press feedback only: pressed shows Color_blue_click, released shows Color_blue.
		// Returning false lets the normal click handling run, so onClick below still fires.
		regButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils
							.createRoundedWhiteBackBround(linearLayoutWidth,
									(int) (76 * scale),
									SkyUiUtils.Color_blue_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils
							.createRoundedWhiteBackBround(linearLayoutWidth,
									(int) (76 * scale), SkyUiUtils.Color_blue));
				}
				return false;
			}
		});
		regButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goReg();
			}
		});
		linearLayoutChildBase.addView(regButton);

		childViewParent.addView(linearLayoutChildBase);
	}

	/**
	 * 點了註冊要做的事...
	 */
	private void goReg() {
		// All three values are trimmed before checking, so "  abcde " counts as 5 characters, and
		// the two passwords are compared without their outer spaces.
		String accountName = editAccountName.getText().toString().trim();
		String pwd = editPwd.getText().toString().trim();
		String checkpwd = editCheckPwd.getText().toString().trim();

		// The checks run in order, and the first failure shows its message and stops. For example,
		// "abc12" passes the email check only if the account is a valid email, then fails the
		// minimum length of 6.
		if (!SkyUiUtils.isEmail(accountName)) {
			showErrorMessage(StringValues.UIemailError[SdkLanguage.INDEX]);
			return;
		}

		if (pwd.length() < 6) {
			showErrorMessage(StringValues.UIpasswordless[SdkLanguage.INDEX]);
			return;
		}

		// The accepted length is 6 to 20 inclusive; 21 characters shows UIpasswordmore.
		if (pwd.length() > 20) {
			showErrorMessage(StringValues.UIpasswordmore[SdkLanguage.INDEX]);
			return;
		}

		if (!pwd.equals(checkpwd)) {
			showErrorMessage(StringValues.UIpasswordnotequal[SdkLanguage.INDEX]);
			return;
		}
		// Only reached when every check passes; the button stays enabled, so a repeat click sends
		// the same values again.
		uiRegisterListener.onRegButtonClick(accountName, pwd);
	}

	@Override
	public void goBackClick() {
		// The window closes before the listener is told, so the listener runs with this popup
		// already closed.
		close();
		uiRegisterListener.onGoBackButtonClick();
	}

	@Override
	public void onCloseWindow() {
		close();
	}

	/**
	 * Background clicks are ignored, so the popup stays open.
	 */
	@Override
	public void onWindowBackGroundClick() {

	}

	@Override
	public void showWindow() {
		// Passes straight to the base window's show; the same applies to the close and error
		// methods below.
		show();
	}

	@Override
	public void closeWindow() {
		close();
	}

	@Override
	public void setUiRegisterListener(UiRegisterListener uiRegisterListener) {
		this.uiRegisterListener = uiRegisterListener;
	}

	@Override
	public void showErrorMessage(String msg) {
		showErrMsg(msg);
	}

}
