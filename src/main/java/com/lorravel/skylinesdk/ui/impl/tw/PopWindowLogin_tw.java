/*
 * Builds a login popup: either a guest quick-login button or a box showing a remembered account,
 * with a drop-down list of saved accounts, login, register and bind buttons, a prompt line with a
 * user-center link, and Facebook and Google buttons. createMyUi assembles the whole view tree into
 * the given parent, then showLastLoginAccount fills the account box and prompt from
 * LastLoginAccount. The chosen account travels as the tag of editAccountName, which goLogin and
 * goBound read back. Every action is forwarded to uiLoginListener, so it must be set before any
 * button is clicked. currentPromptType decides what showBoundPromptText shows under the buttons.
 */
package com.lorravel.skylinesdk.ui.impl.tw;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountListHistory;
import com.lorravel.skylinesdk.protocol.base.info.DeviceInfo;
import com.lorravel.skylinesdk.protocol.base.info.LastLoginAccount;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.ui.impl.AccountListAdapter;
import com.lorravel.skylinesdk.ui.impl.ActivityWebViewWindow;
import com.lorravel.skylinesdk.ui.impl.SkyListTextView;
import com.lorravel.skylinesdk.ui.impl.WindowLoginInterface;
import com.lorravel.skylinesdk.ui.listener.OnLastLoginAccountDeletedListener;
import com.lorravel.skylinesdk.ui.listener.UiLoginListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;

public class PopWindowLogin_tw extends PopWindowsBase_tw implements WindowLoginInterface, OnLastLoginAccountDeletedListener {
	/**
	 * Receives every login, register and bind action. It stays null until setUiLoginListener is
	 * called, and the go* methods call it without a check.
	 */
	UiLoginListener uiLoginListener;
	/**
	 * Shows the selected account's name. Its tag holds that account's AccountHistoryInfo, which
	 * goLogin and goBound cast back.
	 */
	TextView editAccountName;
	/**
	 * Prompt selector read by showBoundPromptText: 0 and 4 show only the blue rule, 1 the guest
	 * bind prompt, 2 the bind-email prompt with the user-center link, 3 the email-bound text with
	 * the link.
	 */
	int currentPromptType;
	/**
	 * Its visibility doubles as state: goLogin treats a visible quick-login button as "no saved
	 * account selected".
	 */
	Button quickLogin ;
	AccountListAdapter adapter;
	ListView accountsList;
	/**
	 * Bind plus register pair shown for guest accounts in place of the single buttonReg.
	 * showBoundButton and hideBoundButton toggle the two against each other.
	 */
	LinearLayout LinearboundAndRegButton;
	Button buttonReg;
	View accountIconView,buttonDropDownicon,viewGoogleIcon;
	LinearLayout linearLayoutBottomLine,linearLayoutHallAccount;
	TextView textViewSay,textViewUserCenter;
	/**
	 * The base class receives the window key "login" and false.
	 */
	public PopWindowLogin_tw() {
		super("login", false);
		getMobileAccounList();
	}
	public void setUiLoginListener(UiLoginListener uiLoginListener) {
		this.uiLoginListener = uiLoginListener;
	}
	private void getMobileAccounList(){
	}
	
	@Override
	public void createMyUi(LinearLayout childViewParent) {
		LayoutParams linearLayoutChildBaseParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayoutChildBase = new LinearLayout(context);
		linearLayoutChildBase.setLayoutParams(linearLayoutChildBaseParams);
		linearLayoutChildBase.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutChildBase.setOrientation(LinearLayout.VERTICAL);
		// With scale 1.5 this gives (int)(83*1.5)=124 and (int)(520*1.5)=780 pixels.
		int buttonHeight = (int) (83 * scale);
		int buttonWidth = (int) (520 * scale);
		createQuickLoginBuggon(linearLayoutChildBase, buttonWidth, buttonHeight);
		createAccountSelectList(childViewParent, linearLayoutChildBase, buttonWidth, buttonHeight);
		
		// Sets the initial state from the saved history. showLastLoginAccount, called at the end
		// of this method, sets the prompt type again.
		//有帳戶就不會顯示快速登入
		if (AccountListHistory.getList().isEmpty()) {
			// With an empty history the account box is hidden and the guest button shown, so
			// goLogin later falls through to goLigonOthers.
			linearLayoutHallAccount.setVisibility(View.GONE);
			quickLogin.setVisibility(View.VISIBLE);
			currentPromptType = 0;
		}else{
			linearLayoutHallAccount.setVisibility(View.VISIBLE);
			quickLogin.setVisibility(View.GONE);
		}
		// The login button sits 20*scale below whichever of the quick-login button or account box
		// is visible.
		LayoutParams loginParams = new LayoutParams(buttonWidth, buttonHeight);
		loginParams.topMargin = (int) (20 * scale);
		// btton 登入
		 Button login = new Button(context);
		 login.setLayoutParams(loginParams);
		 login.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
		 login.setText(StringValues.UIlogin[SdkLanguage.INDEX]);
		 login.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		 login.setTextColor(SkyUiUtils.Color_black);
		// Swaps to the pressed colour on down and back on up. Returning false leaves the event
		// unconsumed, so the click listener still fires.
		login.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
				}
				return false;
			}
		});
		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Logs in with the account in the box, or opens the generic login when none is
				// selected.
				goLogin();
			}
		});
		linearLayoutChildBase.addView(login);
		
		//btton 註冊
		LayoutParams buttonRegParams = new LayoutParams(buttonWidth, buttonHeight);
		buttonRegParams.topMargin = (int) (20 * scale);
		// Full-width register button, shown for non-guest accounts and hidden when the bind pair
		// is shown.
		buttonReg = new Button(context);
		buttonReg.setLayoutParams(buttonRegParams);
		buttonReg.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
		buttonReg.setText(StringValues.UIregist[SdkLanguage.INDEX]);
		buttonReg.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		buttonReg.setTextColor(SkyUiUtils.Color_black);
		buttonReg.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
				}
				return false;
			}
		});
		buttonReg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goRegUser();
			}
		});
		linearLayoutChildBase.addView(buttonReg);
		
		//btton 綁定現有帳號 與 註冊帳號
		LinearboundAndRegButton = new LinearLayout(context);
		// Reuses buttonRegParams, so the pair takes the same size and top margin as the single
		// register button it replaces.
		LinearboundAndRegButton.setLayoutParams(buttonRegParams);
		LinearboundAndRegButton.setOrientation(LinearLayout.HORIZONTAL);
		int smallButtonMargin = (int) (12 * scale);
		// Two half-width buttons plus one gap fill the row. With scale 1.5, (780-18)/2=381, and
		// 381+18+381=780.
		int smallButtonWidth = (buttonWidth - smallButtonMargin)/2;
		LayoutParams  buttonBoundParams = new LayoutParams(smallButtonWidth, buttonHeight);
		buttonBoundParams.rightMargin = smallButtonMargin;
		Button buttonBound = new Button(context);
		buttonBound.setLayoutParams(buttonBoundParams);
		buttonBound.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
		buttonBound.setText(StringValues.UIbinding[SdkLanguage.INDEX]);
		buttonBound.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
				}
				return false;
			}
		});
		buttonBound.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goBound();
			}
		});
		LayoutParams  smallButtonRegParams = new LayoutParams(smallButtonWidth, buttonHeight);
		Button smallButtonReg = new Button(context);
		smallButtonReg.setLayoutParams(smallButtonRegParams);
		smallButtonReg.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
		smallButtonReg.setText(StringValues.UIregist[SdkLanguage.INDEX]);
		smallButtonReg.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
				}
				return false;
			}
		});
		smallButtonReg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goRegUser();
			}
		});
		LinearboundAndRegButton.addView(buttonBound);
		LinearboundAndRegButton.addView(smallButtonReg);
		linearLayoutChildBase.addView(LinearboundAndRegButton);
		
		// Prompt text and user-center link. Their text and visibility are set later by
		// showBoundPromptText, not here.
		textViewSay= new TextView(context);
		textViewSay.setTextColor(Color.GRAY);
		textViewSay.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		textViewUserCenter= new TextView(context);
		textViewUserCenter.setTextColor(Color.BLUE);
		textViewUserCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		textViewUserCenter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the user-center page in the web-view activity, with the device language
				// appended as the lang query parameter.
				String getPar = "?lang="+DeviceInfo.getInstance().getLanguage();
				ActivityWebViewWindow.show(context, SkyAddress.USERCENTERURL+getPar);
			}
		});
		// Holder for the thin blue rule. It is shown only for prompt types 0 and 4, in place of
		// the prompt texts.
		LayoutParams linearLayoutBottomLineParams = new LayoutParams((int)(520 * scale),(int)(42 * scale));

		linearLayoutBottomLine = new LinearLayout(context);
		linearLayoutBottomLine.setLayoutParams(linearLayoutBottomLineParams);
		linearLayoutBottomLine.setOrientation(LinearLayout.VERTICAL);

		LayoutParams viewBottomLineParams = new LayoutParams((int)(520 * scale),windowsTitleLineHeight);
		viewBottomLineParams.topMargin = (int)(10 * scale);
		View viewBottomLine = new View(context);
		viewBottomLine.setBackgroundColor(SkyUiUtils.Color_blue);
		viewBottomLine.setLayoutParams(viewBottomLineParams);
		linearLayoutBottomLine.addView(viewBottomLine);
		
		// For "zh" the prompt and link sit side by side in a right-aligned horizontal row, which
		// is why case 3 of showBoundPromptText appends " | " only for "zh".
		if (SdkLanguage.language.equalsIgnoreCase("zh")) {
			LayoutParams  linearUcenterParms = new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
			LinearLayout linearLayoutUquestion = new LinearLayout(context);
			linearLayoutUquestion.setOrientation(LinearLayout.HORIZONTAL);
			linearLayoutUquestion.setLayoutParams(linearUcenterParms);
			linearLayoutUquestion.setPadding(0	 , (int)(20 * scale), 0, (int)(30 * scale));
			linearLayoutUquestion.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
			linearLayoutUquestion.addView(textViewSay);
			linearLayoutUquestion.addView(textViewUserCenter);
			linearLayoutUquestion.addView(linearLayoutBottomLine);
			linearLayoutChildBase.addView(linearLayoutUquestion);		
		}else{
			// Other languages use a RelativeLayout. Children without rules stack at its top-left,
			// so the link's top margin moves it below the prompt.
			RelativeLayout.LayoutParams  linearUcenterParms = new RelativeLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
			RelativeLayout linearLayoutUquestion = new RelativeLayout(context);
			linearLayoutUquestion.setLayoutParams(linearUcenterParms);
			linearLayoutUquestion.setPadding(0	 , (int)(10 * scale), 0, (int)(20 * scale));

			textViewUserCenter.setGravity(Gravity.RIGHT);
			textViewUserCenter.setPadding(0, 0, 0, 0);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 1.2 times textFontsize moves the link down by about one line of prompt text.
			lp.topMargin=(int) (textFontsize * 1.2);
			// For "th" the link keeps no right-align rule and stays at the left edge.
			if (!SdkLanguage.language.equalsIgnoreCase("th")) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			textViewUserCenter.setLayoutParams(lp);
			linearLayoutUquestion.addView(textViewSay);
			linearLayoutUquestion.addView(textViewUserCenter);
			linearLayoutUquestion.addView(linearLayoutBottomLine);
			linearLayoutChildBase.addView(linearLayoutUquestion);		

		}

		//add facebook and google buttons
		LayoutParams linearLayoutBottomParams = new LayoutParams((int)(520 * scale), (int)(83 * scale));
		LinearLayout   linearLayoutBottomTextView =	new LinearLayout(context);
		linearLayoutBottomTextView.setLayoutParams(linearLayoutBottomParams);
		linearLayoutBottomTextView.setOrientation(LinearLayout.HORIZONTAL);
		
		LayoutParams linearLayoutFacebookParams = new LayoutParams((int)(256 * scale), (int)(76 * scale));
		LinearLayout linearLayoutFacebook = new LinearLayout(context);
		linearLayoutFacebook.setLayoutParams(linearLayoutFacebookParams);
		linearLayoutFacebook.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutFacebook.setGravity(Gravity.CENTER);
		linearLayoutFacebook.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround	(
						(int)(256 * scale),
						(int)(76 * scale),
					 SkyUiUtils.Color_facebook_blue));
		// Same press feedback as the buttons above, using the Facebook pressed colour.
		linearLayoutFacebook.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(
							SkyUiUtils.createRoundedWhiteBackBround	(
									(int)(256 * scale),
									(int)(76 * scale),
									SkyUiUtils.Color_facebook_blue_press));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(
							SkyUiUtils.createRoundedWhiteBackBround	(
									(int)(256 * scale),
									(int)(76 * scale),
								 SkyUiUtils.Color_facebook_blue));
				}
				return false;
			}
		});
		linearLayoutFacebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goFacebook();
			}
		});
		
		LayoutParams viewFaceBookIconParams = new LayoutParams((int)(17 * scale), (int)(38 * scale));
		viewFaceBookIconParams.rightMargin = (int)(18 * scale);
		
		View viewFaceBookIcon = new View(context);
		viewFaceBookIcon.setLayoutParams(viewFaceBookIconParams);
		viewFaceBookIcon.setBackgroundDrawable(
				SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"facebook_login.png"));

		linearLayoutFacebook.addView(viewFaceBookIcon);
		
		TextView textFaceBook = new TextView(context);
		textFaceBook.setText("Facebook");
		textFaceBook.setTextColor(SkyUiUtils.Color_white);
		textFaceBook.getPaint().setFakeBoldText(true);
		textFaceBook.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);

		linearLayoutFacebook.addView(textFaceBook);
		
		linearLayoutBottomTextView.addView(linearLayoutFacebook);
		
		LayoutParams linearLayoutGoogleParams = new LayoutParams((int)(256 * scale), (int)(76 * scale));
		linearLayoutGoogleParams.leftMargin = (int)(8 * scale);
		LinearLayout linearLayoutGooogle = new LinearLayout(context);
		linearLayoutGooogle.setLayoutParams(linearLayoutGoogleParams);
		linearLayoutGooogle.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutGooogle.setGravity(Gravity.CENTER);
		linearLayoutGooogle.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround	(
						(int)(256 * scale),
						(int)(76 * scale),
					 SkyUiUtils.Color_google_red));
		// Besides the background, this also swaps the Google icon image. viewGoogleIcon is
		// assigned further down, which is in time because touches arrive only after createMyUi
		// returns.
		linearLayoutGooogle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(
							SkyUiUtils.createRoundedWhiteBackBround	(
									(int)(256 * scale),
									(int)(76 * scale),
									SkyUiUtils.Color_google_red_press));
					viewGoogleIcon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"google_press.png"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(
							SkyUiUtils.createRoundedWhiteBackBround	(
									(int)(256 * scale),
									(int)(76 * scale),
									SkyUiUtils.Color_google_red));
					viewGoogleIcon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"google_normal.png"));
				}
				return false;
			}
		});
		linearLayoutGooogle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goGoogle();
			}
		});
		
		LayoutParams viewGoogleIconParams = new LayoutParams((int)(60 * scale),(int)(38 * scale));
		viewGoogleIconParams.rightMargin = (int)(10 * scale);
		viewGoogleIcon = new View(context);
		viewGoogleIcon.setLayoutParams(viewGoogleIconParams);
		viewGoogleIcon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"google_normal.png"));
		linearLayoutGooogle.addView(viewGoogleIcon);
		
		LayoutParams textGoogleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textGoogleParams.leftMargin = (int)(5 * scale);
		TextView textGoogle = new TextView(context);
		textGoogle.setLayoutParams(textGoogleParams);
		textGoogle.setText("Google");
		textGoogle.setTextColor(SkyUiUtils.Color_white);
		textGoogle.getPaint().setFakeBoldText(true);
		textGoogle.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		
		linearLayoutGooogle.addView(textGoogle);
		
		linearLayoutBottomTextView.addView(linearLayoutGooogle);
		
		linearLayoutChildBase.addView(linearLayoutBottomTextView);
		
		// Must run last: it touches buttonReg, LinearboundAndRegButton, textViewSay and
		// linearLayoutBottomLine, which are all created above.
		showLastLoginAccount();
		
		
	}
	
	/**
	 * Creates the blue guest-login button at the top of the column. It is kept in quickLogin so
	 * its visibility can be switched against the account box.
	 */
	private void createQuickLoginBuggon(LinearLayout linearLayoutChildBase, final int buttonWidth, final int buttonHeight) {
		LayoutParams buttonLoginParams = new LayoutParams(buttonWidth, buttonHeight);
		buttonLoginParams.topMargin = (int) (20 * scale);
		//創建快速登入button
		quickLogin = new Button(context);
		quickLogin.setLayoutParams(buttonLoginParams);
		quickLogin.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_blue));
		quickLogin.setText(StringValues.UIguestlogin[SdkLanguage.INDEX]);
		quickLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		quickLogin.setTextColor(SkyUiUtils.Color_white);
		quickLogin.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_blue_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_blue));
				}
				return false;
			}
		});
		quickLogin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goQuickLogin();
			}
		});
		linearLayoutChildBase.addView(quickLogin);
		
	}
	/**
	 * Builds the account box (border, icon, name, drop-down hotspot) and wraps the column in a
	 * RelativeLayout. This lets the account ListView overlay the buttons below instead of pushing
	 * them down. It then adds that RelativeLayout to childViewParent.
	 */
	private void createAccountSelectList(LinearLayout childViewParent, LinearLayout linearLayoutChildBase,
			final int buttonWidth, final int buttonHeight) {
		//名稱列表
		//linearLayoutAccount innerview Height
		final int linearLayoutInnerHeight = buttonHeight-(int)(4 * scale);
		//linearLayoutAccount innerview Width
		final int linearLayoutInnerWidth = buttonWidth-(int)(4 * scale);
		//account icon Height
		final int iconHeight = (int)(60*scale);
		//account icon Wdith
		final int iconWidth = (int)(60*scale);
		LayoutParams linearLayoutHallAccountParams = new LayoutParams(buttonWidth, buttonHeight);
		linearLayoutHallAccountParams.topMargin = (int)(20*scale);
		linearLayoutHallAccount = new LinearLayout(context);
		linearLayoutHallAccount.setLayoutParams(linearLayoutHallAccountParams);
		linearLayoutHallAccount.setOrientation(LinearLayout.HORIZONTAL);
		/** 建立round border */
		linearLayoutHallAccount.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_border));
		linearLayoutHallAccount.setGravity(Gravity.CENTER);
		
		LayoutParams linearLayoutInnerParams = new LayoutParams(linearLayoutInnerWidth, linearLayoutInnerHeight);
		LinearLayout linearLayoutAccount = new LinearLayout(context);
		linearLayoutAccount.setLayoutParams(linearLayoutInnerParams);
		linearLayoutAccount.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutAccount.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutAccount.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_white));
		
		int editAccountNameMargin = 5;
		LayoutParams iconViewParams = new LayoutParams(iconWidth, iconHeight);
		iconViewParams.leftMargin = (int)(editAccountNameMargin * scale);
		iconViewParams.rightMargin = (int)(editAccountNameMargin* scale);
		accountIconView = new View(context);
		accountIconView.setLayoutParams(iconViewParams);
		accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"password.png"));
		linearLayoutAccount.addView(accountIconView);
		
		// The name takes what is left of the row. At scale 1 that is 520-60-104-5=351 pixels.
		LayoutParams editAccountNameParams = new LayoutParams(buttonWidth-iconWidth-(int)(104*scale)-(int)(editAccountNameMargin * scale), buttonHeight);
		editAccountName = new TextView(context);
		editAccountName.setSingleLine(true);
		editAccountName.setEllipsize(TextUtils.TruncateAt.END);
		editAccountName.setMaxLines(1);
		editAccountName.setLayoutParams(editAccountNameParams);
		editAccountName.setHorizontallyScrolling(false); 
		editAccountName.setVerticalScrollBarEnabled(false);
		editAccountName.setGravity(Gravity.CENTER_VERTICAL);
		editAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		linearLayoutAccount.addView(editAccountName);
		LayoutParams buttonDropDownParams = new LayoutParams((int)(104*scale), buttonHeight);
		View buttonDropDown = new View(context);
		buttonDropDown.setLayoutParams(buttonDropDownParams);
		// Toggles the list and switches the arrow image to match.
		buttonDropDown.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (accountsList.getVisibility()==View.GONE) {
					accountsList.setVisibility(View.VISIBLE);
					buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"up-arrow.png"));
				}else{
					accountsList.setVisibility(View.GONE);
					buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"down-arrow.png"));

				}
			}
		});
		//drop down icon
		RelativeLayout.LayoutParams buttonDropDowniconParams = new RelativeLayout.LayoutParams((int)(40*scale), (int)(40*scale));
		// These offsets centre the 40*scale arrow in the 104×86 hotspot: (86-40)/2=23 from the top
		// and (104-40)/2=32 from the left.
		buttonDropDowniconParams.topMargin = (int)((46*scale)/2);
		buttonDropDowniconParams.leftMargin = (int)((64*scale)/2);
		buttonDropDownicon = new View(context);
		buttonDropDownicon.setLayoutParams(buttonDropDowniconParams);
		buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"down-arrow.png"));
		
		RelativeLayout relativeButtonDropDown =  new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeButtonDropDownParams =  new RelativeLayout.LayoutParams((int)(104*scale),  (int)(86*scale));
		relativeButtonDropDown.setLayoutParams(relativeButtonDropDownParams);
		relativeButtonDropDown.addView(buttonDropDown);
		relativeButtonDropDown.addView(buttonDropDownicon);
		
		linearLayoutAccount.addView(relativeButtonDropDown);
		
		linearLayoutHallAccount.addView(linearLayoutAccount);
		
		linearLayoutChildBase.addView(linearLayoutHallAccount);
		RelativeLayout relativeChildBase = new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeChildBaseParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		relativeChildBase.setLayoutParams(relativeChildBaseParams);
		relativeChildBase.addView(linearLayoutChildBase);
		
		// the account list drops down over the rest of the window
		accountsList = new ListView(context);
		RelativeLayout.LayoutParams listAccountsParams = new RelativeLayout.LayoutParams((int)(520 * scale), LayoutParams.WRAP_CONTENT);
		// Centres the list horizontally in the window. The 102*scale top margin puts it just under
		// the account box, which has a 20*scale margin and is 83*scale tall.
		listAccountsParams.leftMargin = (designWidth - (int)(520 * scale))/2;
		listAccountsParams.topMargin = (int)(102*scale);
		accountsList.setLayoutParams(listAccountsParams);
		// Raw pixel values, so the border and corner do not scale with density.
		final int strokeWidth = 2; // px not dp
		final int roundRadius = 5; // 5px not dp
		final int strokeColor = Color.GRAY;
		final int fillColor = Color.WHITE;
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(fillColor);
		gd.setCornerRadius(roundRadius);
		gd.setStroke(strokeWidth, strokeColor);
		accountsList.setBackgroundDrawable(gd);
		accountsList.setDivider(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"grayline.png"));
		accountsList.setDividerHeight(2);
		// Rows are SkyListTextView views. A row whose text equals the UIaccountlogin string opens
		// the generic login. Any other row carries its AccountHistoryInfo as its tag, which is
		// copied onto editAccountName.
		accountsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		      @Override
		      public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		    	  GLog.d(""+parent);
		    	  CharSequence itemText = ((SkyListTextView)view).getText();
		        if (itemText.toString().equals(StringValues.UIaccountlogin[SdkLanguage.INDEX])) {
					goLigonOthers();
				}else{
					editAccountName.setText(itemText);
					editAccountName.setTag(view.getTag());
					AccountHistoryInfo accountHistoryInfo = (AccountHistoryInfo)view.getTag();
					setAccountIcon(accountHistoryInfo.getAccounttype());
					// Guests get the bind pair and prompt 1. Other types get the single register
					// button and a prompt chosen from the account type and bound email, the same
					// rules showLastLoginAccount uses.
					if (accountHistoryInfo.getAccounttype()==AccountType.guest) {
							showBoundButton();
							currentPromptType=1;
							showBoundPromptText();
					}else{
						hideBoundButton();
						// 4: facebook, 3: google
						if (accountHistoryInfo.getAccounttype() == AccountType.facebook || accountHistoryInfo.getAccounttype() == AccountType.google) {
							currentPromptType=4;							
						}else{
							// Own accounts: prompt 2 (ask to bind an email) when getBoundEmail is
							// empty, otherwise prompt 3.
							if (accountHistoryInfo.getBoundEmail().isEmpty()) {
								currentPromptType=2;		
							}else{
								currentPromptType=3;		
							}
						}
						showBoundPromptText();
					}
				}
				// The list closes after every pick, including the generic-login row.
				hideAccountList();
		      }
		    });
		// The adapter receives this window, which implements OnLastLoginAccountDeletedListener;
		// deleted() below refreshes the box.
		adapter = new AccountListAdapter(context, textFontsize,PopWindowLogin_tw.this);
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				GLog.d("adapter.getCount()="+adapter.getCount());
				// Once the adapter holds one item or none, the window returns to guest mode: quick
				// login shown, account box and list hidden, and the prompt reset to 0.
				if (adapter.getCount() <= 1) {
					quickLogin.setVisibility(View.VISIBLE);
					linearLayoutHallAccount.setVisibility(View.GONE);
					hideAccountList();
					currentPromptType=0;		
					showBoundPromptText();
				}
			}
			
			@Override
			public void onInvalidated() {
				super.onInvalidated();
			}
		});
		// The list starts hidden. It is added after the column, so it draws on top of it when
		// shown.
		accountsList.setAdapter(adapter);
		accountsList.setVisibility(View.GONE);
		relativeChildBase.addView(accountsList);
		childViewParent.addView(relativeChildBase);
	
	}
	
	/**
	 * Google and Facebook get their own icons; every other type, guest included, gets the default
	 * logo.
	 */
	private void setAccountIcon(int accountType) {
		if (accountType==AccountType.google) {
			accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"google+.png"));
		}else if(accountType==AccountType.facebook){
			accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"facebook.png"));
		}else{
			accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"skylogo.png"));
		}
	}
	/**
	 * Fills the account box from LastLoginAccount using the same rules as a list pick; for
	 * example, a guest record gives the bind pair and prompt 1. An unknow type means nothing is
	 * remembered, so the register button and prompt 0 are shown.
	 */
	private void showLastLoginAccount() {
		AccountHistoryInfo accountHistoryInfo = LastLoginAccount.getAccountHistoryInfo();
		GLog.d(accountHistoryInfo.getAccountName());
		if (accountHistoryInfo.getAccounttype()!=AccountType.unknow) {
			try {
				editAccountName.setText(accountHistoryInfo.getAccountName());
				editAccountName.setTag(accountHistoryInfo);
				if (accountHistoryInfo.getAccounttype()==AccountType.guest) {
					showBoundButton();
					currentPromptType=1;
					showBoundPromptText();
				}else{
					hideBoundButton();
					if (accountHistoryInfo.getAccounttype() == AccountType.facebook || accountHistoryInfo.getAccounttype() == AccountType.google) {
						currentPromptType=4;							
					}else{
						if (accountHistoryInfo.getBoundEmail().isEmpty()) {
							currentPromptType=2;		
						}else{
							currentPromptType=3;		
						}
					}
					showBoundPromptText();
				}
				setAccountIcon(accountHistoryInfo.getAccounttype());
			} catch (Exception e) {
				e.printStackTrace();
				currentPromptType=0;
				showBoundPromptText();
			}
		} else {
			hideBoundButton();
			currentPromptType=0;
			showBoundPromptText();
		}
	}
	/**
	 * Does nothing when the list is already hidden, so back and background clicks can call it at
	 * any time.
	 */
	private void hideAccountList() {
		if (accountsList.getVisibility()==View.VISIBLE) {
			accountsList.setVisibility(View.GONE);
			buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "down-arrow.png"));
		}
	}
	
	private void showBoundButton() {
		buttonReg.setVisibility(View.GONE);
		LinearboundAndRegButton.setVisibility(View.VISIBLE);
		
	}
	private void hideBoundButton() {
		buttonReg.setVisibility(View.VISIBLE);
		LinearboundAndRegButton.setVisibility(View.GONE);
	}
	
	/**
	 * Types 0 and 4 show only the blue rule. Types 1 to 3 hide it and show the prompt, with the
	 * link added for 2 and 3. Any other value leaves the texts as they were.
	 */
	private void showBoundPromptText() {
		GLog.d("currentPromptType="+currentPromptType);
		if (currentPromptType==0||currentPromptType==4) {
			linearLayoutBottomLine.setVisibility(View.VISIBLE);
			textViewSay.setVisibility(View.GONE);
			textViewUserCenter.setVisibility(View.GONE);
		}else{
			linearLayoutBottomLine.setVisibility(View.GONE);
			textViewSay.setVisibility(View.VISIBLE);
			switch (currentPromptType) {
			case 1:
				textViewSay.setText(StringValues.UIPromptToBoundAccount[SdkLanguage.INDEX]);
				if (SdkLanguage.language.equalsIgnoreCase("th")) {
					// setTextSize(float) uses scaled-pixel units, unlike the pixel sizes set
					// elsewhere, so Thai guest text becomes 12sp.
					textViewSay.setTextSize(12);
				}
				textViewUserCenter.setVisibility(View.GONE);
				break;
			case 2:
				textViewSay.setText(StringValues.UIToBoundEmail[SdkLanguage.INDEX]);
				textViewUserCenter.setText(StringValues.UIusercenter[SdkLanguage.INDEX]);
				textViewUserCenter.setVisibility(View.VISIBLE);
				break;
			case 3:
				if (SdkLanguage.language.equalsIgnoreCase("zh")) {
					textViewSay.setText(StringValues.UIHadBoundEmail[SdkLanguage.INDEX]+" | ");
				}else{
					textViewSay.setText(StringValues.UIHadBoundEmail[SdkLanguage.INDEX]);
				}
				textViewUserCenter.setText(StringValues.UIusercenter[SdkLanguage.INDEX]);
				textViewUserCenter.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}

	}
	
	@Override
	public void onCloseWindow() {
	}
	/**
	 * Passes the account stored in the name box's tag, set by a list pick or by
	 * showLastLoginAccount.
	 */
	private void goBound() {
		AccountHistoryInfo accountHistoryInfo = 	(AccountHistoryInfo) editAccountName.getTag();
		uiLoginListener.onBoundButtonClick(accountHistoryInfo);
	}
	/**
	 * Closes the window first, then asks the listener for the generic login with an empty name and
	 * password, type 1 and no third-party info.
	 */
	private void goLigonOthers() {
		close();
		uiLoginListener.onLoginButtonClick("", "", 1, null);
	}
	/**
	 * A visible quick-login button means no saved account is shown, so the generic login opens.
	 * Otherwise the tag's third-party id and name go into a ThirdUserInfo for the listener. Any
	 * exception, such as a missing tag, falls back to goLigonOthers.
	 */
	private void goLogin() {
		if (quickLogin.getVisibility()==View.VISIBLE) {
			goLigonOthers();
		}else{
			try {
				AccountHistoryInfo accountHistoryInfo = 	(AccountHistoryInfo) editAccountName.getTag();
				ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
				thirdUserInfo.setUser_id(accountHistoryInfo.getThirdUid());
				thirdUserInfo.setEmail(accountHistoryInfo.getThirdAccountName());
				uiLoginListener.onLoginButtonClick(editAccountName.getText().toString(), accountHistoryInfo.getPwd(),  accountHistoryInfo.getAccounttype(),thirdUserInfo);
			} catch (Exception e) {
				e.printStackTrace();
				goLigonOthers();
			}
		}
	}
	/**
	 * Closes the window before notifying the listener, as goRegUser does.
	 */
	private void goQuickLogin() {
		close();
		uiLoginListener.onGuestLoginButtonClick();
	}
	private void goRegUser() {
		close();
		uiLoginListener.onRegButtonClick();
	}
	/**
	 * Unlike guest login and register, the social login methods leave the window open.
	 */
	private void goFacebook() {
		uiLoginListener.onFacebookLoginButtonClick();
	}
	private void goGoogle() {
		uiLoginListener.onGoogleLoginButtonClick();
	}
	@Override
	public void goBackClick() {
		hideAccountList();
	}
	@Override
	public void onWindowBackGroundClick() {
		hideAccountList();
	}
	@Override
	public void showWindow() {
		show();
	}
	@Override
	public void closeWindow() {
		close();
	}
	@Override
	public void showErrorMessage(String msg) {
		showErrMsg(msg);
	}
	@Override
	public void setAccountName(String value) {
	}
	@Override
	public void deleted(AccountHistoryInfo accountInfo) {
		GLog.d("lastaccountdeleted "+accountInfo.getAccountName());
		showLastLoginAccount();
	}
}
