/*
 * Builds a login window that takes an email and password and reports login or go-back actions to a
 * UiLoginListener. createMyUi fills the parent layout it is given with an email row, a password
 * row, a help row with a user-center link, and a login button. All sizes come from the inherited
 * scale. A login click runs checkInput and, only if that passes, goLogin, which sends the trimmed
 * values to the listener. setUiLoginListener must be called before the login or back buttons are
 * used, and setAccountName only after createMyUi has created the fields.
 */
package com.lorravel.skylinesdk.ui.impl.tw;

import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.base.info.DeviceInfo;
import com.lorravel.skylinesdk.ui.impl.ActivityWebViewWindow;
import com.lorravel.skylinesdk.ui.impl.SkyEditText;
import com.lorravel.skylinesdk.ui.impl.WindowLoginInterface;
import com.lorravel.skylinesdk.ui.listener.UiLoginListener;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;

public class PopWindowLoginOthers_tw extends PopWindowsBase_tw implements WindowLoginInterface{

	/**
	 * Both fields stay null until createMyUi runs.
	 */
	SkyEditText editAccountName, editPwd;
	/**
	 * Set through setUiLoginListener; goLogin and goBackClick call it without a null check.
	 */
	UiLoginListener uiLoginListener;

	public PopWindowLoginOthers_tw() {
		super("loginothers",true);
	}
	@Override
	public void createMyUi(LinearLayout childViewParent) {
		LinearLayout.LayoutParams linearLayoutChildBaseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayoutChildBase = new LinearLayout(context);
		linearLayoutChildBase.setLayoutParams(linearLayoutChildBaseParams);
		linearLayoutChildBase.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutChildBase.setOrientation(LinearLayout.VERTICAL);

		/*通用的宽高*/
		final int linearLayoutHeight = (int) (83 * scale);
		final int linearLayoutWidth = (int) (510 * scale);
		final int linearLayoutInnerHeight = (int) (79 * scale);
		// The inner box is 4 units smaller than the outer row each way and centered in it. The
		// gray-bordered outer background therefore shows as a 2-unit ring around the white inner
		// box.
		final int linearLayoutInnerWidth = (int) (506 * scale);

		final int iconHeight = (int) (60 * scale);
		final int iconWidth = (int) (60 * scale);

		final int textViewHeight = (int) (79 * scale);
		// The 424-unit text width plus the 60-unit icon and its two 10-unit margins makes 504,
		// which fits inside the 506-unit inner row.
		final int textViewWidth = (int) (424 * scale);
		final int iconMargin = (int) (10 * scale);
		/*输入框*/
		LinearLayout.LayoutParams linearLayoutEditViewParams = new LinearLayout.LayoutParams(linearLayoutWidth, linearLayoutHeight);
		linearLayoutEditViewParams.topMargin = (int) (30 * scale);
		final LinearLayout linearLayoutHallAccountName = new LinearLayout(context);
		linearLayoutHallAccountName.setLayoutParams(linearLayoutEditViewParams);
		linearLayoutHallAccountName.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutHallAccountName.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(linearLayoutWidth, linearLayoutHeight,SkyUiUtils.Color_gray_border));
		linearLayoutHallAccountName.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams linearLayoutInnerParams = new LinearLayout.LayoutParams(linearLayoutInnerWidth, linearLayoutInnerHeight);
		LinearLayout linearLayoutAccountName = new LinearLayout(context);
		linearLayoutAccountName.setLayoutParams(linearLayoutInnerParams);
		linearLayoutAccountName.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutAccountName.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutAccountName.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(linearLayoutWidth, linearLayoutHeight, SkyUiUtils.Color_white));
		// The account and password icons share this params object.
		LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
		iconViewParams.leftMargin = iconMargin;
		iconViewParams.rightMargin = iconMargin;
		View iconAccountName = new View(context);
		iconAccountName.setLayoutParams(iconViewParams);
		iconAccountName.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "account.png"));
		
		
		LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(textViewWidth, textViewHeight);
		editAccountName = new SkyEditText(context);
		editAccountName.setHint(StringValues.UIemailinput[SdkLanguage.INDEX]);
		editAccountName.setLayoutParams(editTextParams);
		editAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		linearLayoutAccountName.addView(iconAccountName);
		linearLayoutAccountName.addView(editAccountName);
		linearLayoutHallAccountName.addView(linearLayoutAccountName);
		linearLayoutChildBase.addView(linearLayoutHallAccountName);
		
		/*密码输入框*/
		LinearLayout linearLayoutHallPwd = new LinearLayout(context);
		linearLayoutHallPwd.setLayoutParams(linearLayoutEditViewParams);
		linearLayoutHallPwd.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutHallPwd.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(linearLayoutWidth, linearLayoutHeight, SkyUiUtils.Color_gray_border));
		linearLayoutHallPwd.setGravity(Gravity.CENTER);
		LinearLayout linearLayoutPwd = new LinearLayout(context);
		linearLayoutPwd.setLayoutParams(linearLayoutInnerParams);
		linearLayoutPwd.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutPwd.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutPwd.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(linearLayoutWidth, linearLayoutHeight, SkyUiUtils.Color_white));
		
		View iconPwd = new View(context);
		iconPwd.setLayoutParams(iconViewParams);
		iconPwd.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "password.png"));
		editPwd = new SkyEditText(context);
		editPwd.setHint(StringValues.UIpasswordinput[SdkLanguage.INDEX]);
		editPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editPwd.setLayoutParams(editTextParams);
		editPwd.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		linearLayoutPwd.addView(iconPwd);
		linearLayoutPwd.addView(editPwd);
		linearLayoutHallPwd.addView(linearLayoutPwd);
		linearLayoutChildBase.addView(linearLayoutHallPwd);

        /*底部问题*/
		LinearLayout.LayoutParams linearUcenterParms =new LinearLayout.LayoutParams(linearLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayoutUquestion =new LinearLayout(context);
		linearLayoutUquestion.setLayoutParams(linearUcenterParms);
		TextView textViewSay =new TextView(context);
		textViewSay.setText(StringValues.UIquestioninput[SdkLanguage.INDEX]);
		textViewSay.setTextColor(Color.GRAY);
		textViewSay.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		TextView textViewUserCenter =new TextView(context);
		textViewUserCenter.setText(StringValues.UIusercenter[SdkLanguage.INDEX]);
		textViewUserCenter.setTextColor(Color.BLUE);
		textViewUserCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		textViewUserCenter.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// Adds the device language as a query parameter to the user-center address, then
				// opens that address in the SDK's web view activity.
				String getPar="?lang="+ DeviceInfo.getInstance().getLanguage();
				ActivityWebViewWindow.show(context, SkyAddress.USERCENTERURL+getPar);
			}
		});

		// For "zh" (any case) the prompt and link sit side by side, aligned right. For any other
		// language they are stacked, with the link on its own full-width line aligned right. Each
		// layout has its own top and bottom margins.
		if (SdkLanguage.language.equalsIgnoreCase("zh")) {
			linearUcenterParms.topMargin =(int)(50*scale);
			linearUcenterParms.bottomMargin =(int)(35*scale);
			linearLayoutUquestion.setOrientation(LinearLayout.HORIZONTAL);
			linearLayoutUquestion.setGravity(Gravity.RIGHT);
		}else {
			linearUcenterParms.topMargin =(int)(30*scale);
			linearUcenterParms.bottomMargin =(int)(10*scale);
			linearLayoutUquestion.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams textViewUserCenterParms =new LinearLayout.LayoutParams(linearLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			textViewUserCenter.setLayoutParams(textViewUserCenterParms);
			textViewUserCenter.setGravity(Gravity.RIGHT);
		}


		linearLayoutUquestion.addView(textViewSay);
		linearLayoutUquestion.addView(textViewUserCenter);
		linearLayoutChildBase.addView(linearLayoutUquestion);

		/*登录按钮*/
		final LinearLayout.LayoutParams buttonParms =new LinearLayout.LayoutParams(linearLayoutWidth, (int) (76 * scale));
		buttonParms.topMargin =(int)(15*scale);
		Button loginButton =new Button(context);
		loginButton.setLayoutParams(buttonParms);
		loginButton.setTextColor(SkyUiUtils.Color_white);
		loginButton.setText(StringValues.UIlogin[SdkLanguage.INDEX]);
		loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		loginButton.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(linearLayoutWidth,(int) (76 * scale),SkyUiUtils.Color_blue));
		// Shows the pressed color on ACTION_DOWN and restores the normal color on ACTION_UP.
		// Returning false lets the button still receive the click.
		loginButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(linearLayoutWidth,(int) (76 * scale),SkyUiUtils.Color_blue_click));
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(linearLayoutWidth,(int) (76 * scale),SkyUiUtils.Color_blue));
				}
				return false;
			}
		});
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When validation fails, checkInput has already shown the error and nothing is
				// sent.
				if (checkInput()) {
					goLogin();
				}
			}
		});
		linearLayoutChildBase.addView(loginButton);
		childViewParent.addView(linearLayoutChildBase);
		
	}

	
	private boolean checkInput() {
		boolean checkOk = false;
		String email = editAccountName.getText().toString().trim();
		String pwd = editPwd.getText().toString().trim();
		if (!SkyUiUtils.isEmail(email)) {
			showErrorMessage(StringValues.UIemailError[SdkLanguage.INDEX]);
		}  else if (pwd.length() < 6) {
			showErrorMessage(StringValues.UIpasswordless[SdkLanguage.INDEX]);
		} else if (pwd.length() > 20) {
			showErrorMessage(StringValues.UIpasswordmore[SdkLanguage.INDEX]);
		}else {
			checkOk = true;
		}
		return checkOk;
	}
	
	/**
	 * Sends the same trimmed values that checkInput validated, with 1 and null as the third and
	 * fourth arguments.
	 */
	private void goLogin() {
		this.uiLoginListener.onLoginButtonClick(editAccountName.getText().toString().trim(), editPwd.getText().toString().trim(), 1, null);
	}

	@Override
	public void goBackClick() {
		// Closes the window before notifying the listener.
		this.close();
		this.uiLoginListener.onGoBackButtonClick();
	}

	/**
	 * 窗口背景被点击
	 */
	@Override
	public void onWindowBackGroundClick() {
		
	}

	@Override
	public void onCloseWindow() {
		this.close();
	}
    /*窗口弹出*/
	@Override
	public void showWindow() {
		this.show();
	}
	/*窗口退出*/
	@Override
	public void closeWindow() {
		this.close();
	}

	/**
	 * 界面登录监听器
	 *
	 * @param uiLoginListener
	 */
	@Override
	public void setUiLoginListener(UiLoginListener uiLoginListener) {
		this.uiLoginListener = uiLoginListener;
	}

	@Override
	public void showErrorMessage(String msg) {
		// Delegates to the base window's showErrMsg; checkInput shows every validation message
		// this way.
		this.showErrMsg(msg);
	}

	/**
	 * 设置用户名，给控件赋值
	 *
	 * @param value
	 */
	@Override
	public void setAccountName(String value) {
		// Fills the email field and moves focus, including touch focus, to the password field so
		// the user can type the password next.
		editAccountName.setText(value);
		editPwd.setFocusable(true);
		editPwd.setFocusableInTouchMode(true);
		editPwd.requestFocus();
		editPwd.requestFocusFromTouch();
	}
}
