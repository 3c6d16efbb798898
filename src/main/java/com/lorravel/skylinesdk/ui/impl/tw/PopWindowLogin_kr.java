/*
 * Builds a login popup entirely in code and switches between two layouts depending on whether any
 * saved account history exists. With no history it shows a guest quick-login button, large Google
 * and Facebook buttons and a small login/register pair. With history it shows a row with the
 * selected saved account and a drop-down list, full-width login and register (or bind plus
 * register) buttons, and a small Facebook/Google pair. The selected account is kept in the name
 * view's tag, which the login and bind actions read back, and currentPromptType picks the hint
 * text under the buttons. Button actions go to the UiLoginListener, so it must be set before the
 * user can tap anything.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Serves as the login window and also as the listener told about a deleted last-login account;
 * deleted() then reloads the saved-account row from LastLoginAccount.
 */
public class PopWindowLogin_kr extends PopWindowsBase_tw implements WindowLoginInterface, OnLastLoginAccountDeletedListener {
	/**
	 * Guest quick-login button; goLogin also reads its visibility to tell the no-history layout
	 * from the history layout.
	 */
	LinearLayout quickLogin;
	/**
	 * Gray-bordered row showing the selected saved account, its type icon and the drop-down arrow;
	 * visible only in the history layout.
	 */
	LinearLayout linearLayoutHallAccount;
	/**
	 * Drop-down list of saved accounts that floats over the form inside a RelativeLayout; it
	 * starts hidden and the arrow area toggles it.
	 */
	ListView accountsList;
	/**
	 * Shows the selected account name. Its tag holds the matching AccountHistoryInfo, which
	 * goLogin and goBound read back, so text and tag are always set together.
	 */
	TextView editAccountName;
	View accountIconView;
	/**
	 * Arrow image drawn over the drop-down touch area; it switches between up and down arrows as
	 * the list opens and closes.
	 */
	View buttonDropDownicon;
	/**
	 * Hint text under the buttons, filled by showBoundPromptText.
	 */
	TextView textViewSay;
	/**
	 * Clickable link that opens the user-center web page; shown only for prompt types 2 and 3.
	 */
	TextView textViewUserCenter;
	/**
	 * Holds the thin blue separator, which is shown instead of the hint for prompt types 0 and 4.
	 */
	LinearLayout linearLayoutBottomLine;
	/**
	 * Hint selector: 0 no account, 1 guest account that can be bound, 2 account without a bound
	 * email, 3 account with a bound email, 4 Facebook or Google account.
	 */
	int currentPromptType;

	ImageView viewGoogleIcon;
	/**
	 * Half-width bind and register pair that takes the place of oldbuttonReg while a guest account
	 * is selected.
	 */
	LinearLayout oldLinearboundAndRegButton;
	/**
	 * Small login/register pair for the no-history layout.
	 */
	LinearLayout krnewlinearLayoutBottomTextView;
	/**
	 * Small Facebook/Google pair for the history layout.
	 */
	LinearLayout oldkrnewlinearLayoutBottomTextView;
	/**
	 * Large Google and Facebook buttons, shown only in the no-history layout.
	 */
	LinearLayout krLoginNew;
	/**
	 * Full-width login button plus either oldbuttonReg or the bind/register pair, shown only in
	 * the history layout.
	 */
	LinearLayout krLogin;
	LinearLayout LinearboundAndRegButton;
	ImageView oldviewGoogleIcon;
	/**
	 * Feeds accountsList. Its data-set observer switches back to the no-history layout when the
	 * list shrinks to one entry or fewer.
	 */
	AccountListAdapter adapter;
	/**
	 * Receives every button action and is called without a null check, so it must be set through
	 * setUiLoginListener before the window is tapped.
	 */
	UiLoginListener uiLoginListener;
	/**
	 * Full-width register button in the history layout; hidden while a guest account is selected.
	 */
	Button oldbuttonReg;

	public PopWindowLogin_kr() {
		super("login", false);
		getMobileAccounList();
	}

	@Override
	public void setUiLoginListener(UiLoginListener uiLoginListener) {
		this.uiLoginListener = uiLoginListener;
	}

	/**
	 * Builds the whole view tree into linearLayoutChildBase. createAccountSelectList has already
	 * placed that layout inside a RelativeLayout under childViewParent, so views added to it later
	 * still appear. Every size is a design value multiplied by scale and truncated to int. Both
	 * layouts are built in full, and only visibility flags decide which one shows. Those flags are
	 * set at the end from the account history, then showLastLoginAccount refines the selected
	 * account's row.
	 */
	@Override
	public void createMyUi(LinearLayout childViewParent) {
		LinearLayout.LayoutParams linearLayoutChildBaseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayoutChildBase = new LinearLayout(context);
		linearLayoutChildBase.setLayoutParams(linearLayoutChildBaseParams);
		linearLayoutChildBase.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutChildBase.setOrientation(LinearLayout.VERTICAL);
		// At scale 1.5, full-size buttons are 780 by 124 pixels (83 × 1.5 = 124.5, truncated).
		int buttonHeight = (int) (83.0F * scale);
		int buttonWidth = (int) (520.0F * scale);
		// Order matters. The quick-login button is added first and the saved-account row second.
		// The mode switch hides one of them, so whichever stays visible sits at the top.
		createQuickLoginBuggon(linearLayoutChildBase, buttonWidth, buttonHeight);
		// Must run before the views below are built, because it creates linearLayoutHallAccount,
		// accountsList and adapter, which the mode switch and the listeners use.
		createAccountSelectList(childViewParent, linearLayoutChildBase, buttonWidth, buttonHeight);
		// 谷歌facebook登陆
		krLoginNew = new LinearLayout(context);
		LinearLayout.LayoutParams krLoginparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		krLoginparams.topMargin = (int) (20.0F * scale);
		krLoginNew.setOrientation(LinearLayout.VERTICAL);
		krLoginNew.setLayoutParams(krLoginparams);

		// 登陆注册
		krLogin = new LinearLayout(context);
		LinearLayout.LayoutParams krparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		krparams.topMargin = (int) (20.0F * scale);
		krLogin.setOrientation(LinearLayout.VERTICAL);
		krLogin.setLayoutParams(krparams);

		// The Google button is a horizontal LinearLayout used as a button, holding a white rounded
		// icon tile and a bold label.
		LinearLayout.LayoutParams linearLayoutGoogleParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		LinearLayout linearLayoutGooogle = new LinearLayout(context);
		linearLayoutGoogleParams.gravity = Gravity.CENTER_VERTICAL;
		linearLayoutGooogle.setLayoutParams(linearLayoutGoogleParams);
		linearLayoutGooogle.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutGooogle
				.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_google_blue));
		// The touch listener only recolors the background, on press and on release. Returning
		// false lets the event continue, so the click listener still fires. Every button below
		// repeats this pattern with its own colors and size.
		linearLayoutGooogle.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_blue_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_google_blue));
				}
				return false;
			}
		});
		linearLayoutGooogle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goGoogle();
			}
		});

		// The icon tile is 40*scale square and 26*scale from the left edge; at scale 1.5 that is a
		// 60-pixel tile with a 39-pixel margin.
		LinearLayout.LayoutParams viewGoogleIconParams = new LinearLayout.LayoutParams((int) (40.0F * scale),
				(int) (40.0F * scale));
		viewGoogleIconParams.leftMargin = (int) (26.0F * scale);
		viewGoogleIconParams.gravity = Gravity.CENTER_VERTICAL;
		viewGoogleIcon = new ImageView(context);
		viewGoogleIcon.setLayoutParams(viewGoogleIconParams);
		viewGoogleIcon.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround((int) (40.0F * scale), (int) (40.0F * scale), SkyUiUtils.Color_white));
		viewGoogleIcon.setImageDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "g.png"));
		linearLayoutGooogle.addView(viewGoogleIcon);

		LinearLayout.LayoutParams textGoogleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textGoogleParams.leftMargin = (int) (18.0F * scale);
		textGoogleParams.gravity = Gravity.CENTER_VERTICAL;
		TextView textGoogle = new TextView(context);
		textGoogle.setLayoutParams(textGoogleParams);
		textGoogle.setText("Google");
		textGoogle.setTextColor(SkyUiUtils.Color_white);
		textGoogle.getPaint().setFakeBoldText(true);
		textGoogle.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		linearLayoutGooogle.addView(textGoogle);
		krLoginNew.addView(linearLayoutGooogle);
		// facebook按钮
		LinearLayout.LayoutParams linearLayoutFacebookParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		// The Facebook button has the same size as the Google button and sits 20*scale below it.
		linearLayoutFacebookParams.topMargin = (int) (20.0F * scale);
		LinearLayout linearLayoutFacebook = new LinearLayout(context);
		linearLayoutFacebook.setLayoutParams(linearLayoutFacebookParams);
		linearLayoutFacebook.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutFacebook.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_facebook_blue));
		linearLayoutFacebook.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_facebook_blue_press));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_facebook_blue));
				}
				return false;
			}
		});
		linearLayoutFacebook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goFacebook();
			}
		});

		LinearLayout.LayoutParams viewFaceBookIconParams = new LinearLayout.LayoutParams((int) (40.0F * scale),
				(int) (40.0F * scale));
		viewFaceBookIconParams.leftMargin = (int) (26.0F * scale);
		viewFaceBookIconParams.gravity = Gravity.CENTER_VERTICAL;
		ImageView viewFaceBookIcon = new ImageView(context);
		viewFaceBookIcon.setLayoutParams(viewFaceBookIconParams);
		viewFaceBookIcon.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround((int) (40.0F * scale), (int) (40.0F * scale), SkyUiUtils.Color_white));
		viewFaceBookIcon.setImageDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "facebooklogo.png"));
		linearLayoutFacebook.addView(viewFaceBookIcon);
		LinearLayout.LayoutParams textFacebookParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textFacebookParams.leftMargin = (int) (18.0F * scale);
		textFacebookParams.gravity = Gravity.CENTER_VERTICAL;
		TextView textFaceBook = new TextView(context);
		textFaceBook.setLayoutParams(textFacebookParams);
		textFaceBook.setText("Facebook");
		textFaceBook.setTextColor(SkyUiUtils.Color_white);
		textFaceBook.getPaint().setFakeBoldText(true);
		textFaceBook.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		linearLayoutFacebook.addView(textFaceBook);
		krLoginNew.addView(linearLayoutFacebook);

		linearLayoutChildBase.addView(krLoginNew);
		// Added but hidden; the mode switch at the end of this method decides whether it appears.
		krLoginNew.setVisibility(View.GONE);

		// 登录帐号
		LinearLayout.LayoutParams oldloginParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		// History-layout login button; goLogin sends the stored data of the account picked in the
		// saved-account row.
		Button oldlogin = new Button(context);
		oldlogin.setLayoutParams(oldloginParams);
		oldlogin.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_green));
		oldlogin.setText(StringValues.UIlogin[SdkLanguage.INDEX]);
		oldlogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		oldlogin.setTextColor(SkyUiUtils.Color_white);
		oldlogin.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_green));
				}
				return false;
			}

		});
		oldlogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 登陆
				goLogin();
			}
		});
		krLogin.addView(oldlogin);
		// The register button and the bind/register pair below share these params: full width with
		// a 20*scale top margin. Whichever of the two is visible therefore lands in the same
		// place.
		LinearLayout.LayoutParams oldbuttonRegParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		oldbuttonRegParams.topMargin = (int) (20.0F * scale);
		oldbuttonReg = new Button(context);
		oldbuttonReg.setLayoutParams(oldbuttonRegParams);
		oldbuttonReg.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_green));
		oldbuttonReg.setText(StringValues.UIregist[SdkLanguage.INDEX]);
		oldbuttonReg.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		oldbuttonReg.setTextColor(SkyUiUtils.Color_white);
		oldbuttonReg.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_green));
				}
				return false;
			}

		});
		oldbuttonReg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goRegUser();
			}
		});

		krLogin.addView(oldbuttonReg);
		// Bind/register pair; showBoundButton and hideBoundButton switch between it and
		// oldbuttonReg.
		oldLinearboundAndRegButton = new LinearLayout(context);
		oldLinearboundAndRegButton.setLayoutParams(oldbuttonRegParams);
		oldLinearboundAndRegButton.setOrientation(LinearLayout.HORIZONTAL);

		int smallButtonMargin = (int) (12.0F * scale);
		// Two half buttons with a 12*scale gap fill the full width. At scale 1.5, (780 − 18) / 2 =
		// 381 pixels each, and 381 + 18 + 381 = 780.
		int smallButtonWidth = (buttonWidth - smallButtonMargin) / 2;
		LinearLayout.LayoutParams oldbuttonBoundParams = new LinearLayout.LayoutParams(smallButtonWidth, buttonHeight);
		oldbuttonBoundParams.rightMargin = smallButtonMargin;
		Button oldbuttonBound = new Button(context);
		oldbuttonBound.setLayoutParams(oldbuttonBoundParams);
		oldbuttonBound.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
		oldbuttonBound.setText(StringValues.UIbinding[SdkLanguage.INDEX]);
		oldbuttonBound.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
				}
				return false;
			}

		});
		oldbuttonBound.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goBound();
			}
		});
		LinearLayout.LayoutParams smallButtonRegParams = new LinearLayout.LayoutParams(smallButtonWidth, buttonHeight);
		Button smallButtonReg = new Button(context);
		smallButtonReg.setLayoutParams(smallButtonRegParams);
		smallButtonReg.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
		smallButtonReg.setText(StringValues.UIregist[SdkLanguage.INDEX]);
		smallButtonReg.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(smallButtonWidth, buttonHeight, SkyUiUtils.Color_gray_bg));
				}
				return false;
			}

		});
		smallButtonReg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goRegUser();
			}
		});
		oldLinearboundAndRegButton.addView(oldbuttonBound);
		oldLinearboundAndRegButton.addView(smallButtonReg);
		krLogin.addView(oldLinearboundAndRegButton);
		linearLayoutChildBase.addView(krLogin);

		// 文本框 say
		LinearLayout.LayoutParams textUserparems = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textUserparems.topMargin = (int) (10.0F * scale);
		// The hint text and the user-center link share one LayoutParams object, so both get the
		// same 10*scale top margin.
		textViewSay = new TextView(context);
		textViewSay.setLayoutParams(textUserparems);
		textViewSay.setTextColor(Color.GRAY);
		textViewSay.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		textViewUserCenter = new TextView(context);
		textViewUserCenter.setLayoutParams(textUserparems);
		textViewUserCenter.setTextColor(Color.BLUE);
		textViewUserCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		textViewUserCenter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Appends the device language as a query string; for a language of en, the page
				// opens at the user-center address followed by ?lang=en.
				String getPar = "?lang=" + DeviceInfo.getInstance().getLanguage();
				ActivityWebViewWindow.show(context, SkyAddress.USERCENTERURL + getPar);
			}
		});

		// Fixed-height box that centers the thin blue line vertically; it fills the hint row when
		// no hint applies.
		LinearLayout.LayoutParams linearLayoutBottomLineParams = new LinearLayout.LayoutParams((int) (520.0F * scale), 42);
		linearLayoutBottomLineParams.topMargin = (int) (15.0F * scale);
		linearLayoutBottomLine = new LinearLayout(context);
		// 细线
		linearLayoutBottomLine.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutBottomLine.setLayoutParams(linearLayoutBottomLineParams);
		linearLayoutBottomLine.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams viewBottomLineParams = new LinearLayout.LayoutParams((int) (520.0F * scale),
				windowsTitleLineHeight);
		View viewBottomLine = new View(context);
		viewBottomLine.setBackgroundColor(SkyUiUtils.Color_blue);
		viewBottomLine.setLayoutParams(viewBottomLineParams);
		linearLayoutBottomLine.addView(viewBottomLine);

		// Either branch adds one right-aligned row holding the hint, the link and the separator
		// box. The language changes only the hint wording, later, in showBoundPromptText.
		if (SdkLanguage.language.equalsIgnoreCase("zh")) {
			LinearLayout.LayoutParams linearUcenterParms = new LinearLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
			LinearLayout linearLayoutUquestion = new LinearLayout(context);
			linearLayoutUquestion.setOrientation(LinearLayout.HORIZONTAL);
			linearLayoutUquestion.setLayoutParams(linearUcenterParms);
			linearLayoutUquestion.setPadding(0, 0, 0, 0);
			linearLayoutUquestion.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			linearLayoutUquestion.addView(textViewSay);
			linearLayoutUquestion.addView(textViewUserCenter);
			linearLayoutUquestion.addView(linearLayoutBottomLine);
			linearLayoutChildBase.addView(linearLayoutUquestion);
		} else {
			LinearLayout.LayoutParams linearUcenterParms = new LinearLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
			LinearLayout linearLayoutUquestion = new LinearLayout(context);
			linearLayoutUquestion.setOrientation(LinearLayout.HORIZONTAL);
			linearLayoutUquestion.setLayoutParams(linearUcenterParms);
			linearLayoutUquestion.setPadding(0, 0, 0, 0);
			linearLayoutUquestion.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			linearLayoutUquestion.addView(textViewSay);
			linearLayoutUquestion.addView(textViewUserCenter);
			linearLayoutUquestion.addView(linearLayoutBottomLine);
			linearLayoutChildBase.addView(linearLayoutUquestion);
		}

		// Shared by both small-button rows. The mode switch shows only one of the two rows, so
		// they take turns in the same slot.
		LinearLayout.LayoutParams linearLayoutBottomParams = new LinearLayout.LayoutParams((int) (520.0F * scale),
				(int) (83.0F * scale));
		linearLayoutBottomParams.topMargin = (int) (31.0F * scale);

		// 登录和注册在同一水平线
		krnewlinearLayoutBottomTextView = new LinearLayout(context);
		krnewlinearLayoutBottomTextView.setLayoutParams(linearLayoutBottomParams);
		krnewlinearLayoutBottomTextView.setOrientation(LinearLayout.HORIZONTAL);
		krnewlinearLayoutBottomTextView.setGravity(Gravity.CENTER_VERTICAL);

		// Facebook和Google按钮在同一水平线
		oldkrnewlinearLayoutBottomTextView = new LinearLayout(context);
		oldkrnewlinearLayoutBottomTextView.setLayoutParams(linearLayoutBottomParams);
		oldkrnewlinearLayoutBottomTextView.setOrientation(LinearLayout.HORIZONTAL);
		oldkrnewlinearLayoutBottomTextView.setGravity(Gravity.CENTER_VERTICAL);

		// 登录按钮
		LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams((int) (256.0F * scale),
				(int) (76.0F * scale));
		// Small buttons are 256*scale wide; two of them plus the 8*scale gap make 520*scale, the
		// full button width.
		Button login = new Button(context);
		login.setLayoutParams(loginParams);
		login.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
				(int) (76.0F * scale), SkyUiUtils.Color_green));
		login.setText(StringValues.UIlogin[SdkLanguage.INDEX]);
		login.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		login.setTextColor(SkyUiUtils.Color_white);
		login.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_green));
				}
				return false;
			}

		});
		login.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 登陆
				goLogin();
			}
		});
		krnewlinearLayoutBottomTextView.addView(login);

		// 注册按钮
		LinearLayout.LayoutParams buttonRegParams = new LinearLayout.LayoutParams((int) (256.0F * scale),
				(int) (76.0F * scale));
		buttonRegParams.leftMargin = (int) (8.0F * scale);
		Button buttonReg = new Button(context);
		buttonReg.setLayoutParams(buttonRegParams);
		buttonReg.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
				(int) (76.0F * scale), SkyUiUtils.Color_green));
		buttonReg.setText(StringValues.UIregist[SdkLanguage.INDEX]);
		buttonReg.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		buttonReg.setTextColor(SkyUiUtils.Color_white);
		buttonReg.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_gray_bg_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_green));
				}
				return false;
			}
		});
		buttonReg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goRegUser();
			}
		});

		krnewlinearLayoutBottomTextView.addView(buttonReg);
		// Hidden here; the mode switch below and the adapter's data-set observer can make it
		// visible.
		krnewlinearLayoutBottomTextView.setVisibility(View.GONE);
		linearLayoutChildBase.addView(krnewlinearLayoutBottomTextView);

		// 底部facebook按钮
		LinearLayout.LayoutParams oldlinearLayoutFacebookParams = new LinearLayout.LayoutParams((int) (256.0F * scale),
				(int) (76.0F * scale));
		// Small Facebook button for the history layout. Its content is centered, and the icon's
		// right margin separates it from the label.
		LinearLayout oldlinearLayoutFacebook = new LinearLayout(context);
		oldlinearLayoutFacebook.setLayoutParams(oldlinearLayoutFacebookParams);
		oldlinearLayoutFacebook.setOrientation(LinearLayout.HORIZONTAL);
		oldlinearLayoutFacebook.setGravity(Gravity.CENTER);
		oldlinearLayoutFacebook.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
				(int) (76.0F * scale), SkyUiUtils.Color_facebook_blue));
		oldlinearLayoutFacebook.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_facebook_blue_press));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_facebook_blue));
				}
				return false;
			}
		});
		oldlinearLayoutFacebook.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goFacebook();
			}
		});

		LinearLayout.LayoutParams oldviewFaceBookIconParams = new LinearLayout.LayoutParams((int) (40.0F * scale),
				(int) (40.0F * scale));
		oldviewFaceBookIconParams.rightMargin = (int) (26.0F * scale);
		ImageView oldviewFaceBookIcon = new ImageView(context);
		oldviewFaceBookIcon.setLayoutParams(oldviewFaceBookIconParams);
		oldviewFaceBookIcon.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround((int) (40.0F * scale), (int) (40.0F * scale), SkyUiUtils.Color_white));
		oldviewFaceBookIcon.setImageDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "facebooklogo.png"));
		oldlinearLayoutFacebook.addView(oldviewFaceBookIcon);
		TextView oldtextFaceBook = new TextView(context);
		oldtextFaceBook.setText("Facebook");
		oldtextFaceBook.setTextColor(SkyUiUtils.Color_white);
		oldtextFaceBook.getPaint().setFakeBoldText(true);
		oldtextFaceBook.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		oldlinearLayoutFacebook.addView(oldtextFaceBook);
		oldkrnewlinearLayoutBottomTextView.addView(oldlinearLayoutFacebook);
		// google 按钮
		LinearLayout.LayoutParams oldlinearLayoutGoogleParams = new LinearLayout.LayoutParams((int) (256.0F * scale),
				(int) (76.0F * scale));
		// Small Google button, 8*scale to the right of the Facebook one. Its icon and label are
		// placed with margins from the left instead of being centered.
		oldlinearLayoutGoogleParams.leftMargin = (int) (8.0F * scale);
		LinearLayout oldlinearLayoutGooogle = new LinearLayout(context);
		oldlinearLayoutGooogle.setLayoutParams(oldlinearLayoutGoogleParams);
		oldlinearLayoutGooogle.setOrientation(LinearLayout.HORIZONTAL);
		oldlinearLayoutGooogle.setGravity(Gravity.CENTER_VERTICAL);
		oldlinearLayoutGooogle.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
				(int) (76.0F * scale), SkyUiUtils.Color_google_blue));
		oldlinearLayoutGooogle.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_blue_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int) (256.0F * scale),
							(int) (76.0F * scale), SkyUiUtils.Color_google_blue));
				}
				return false;
			}
		});
		oldlinearLayoutGooogle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goGoogle();
			}
		});

		LinearLayout.LayoutParams oldviewGoogleIconParams = new LinearLayout.LayoutParams((int) (40.0F * scale),
				(int) (40.0F * scale));
		oldviewGoogleIconParams.rightMargin = (int) (10.0F * scale);
		oldviewGoogleIcon = new ImageView(context);
		oldviewGoogleIcon.setLayoutParams(oldviewGoogleIconParams);
		oldviewGoogleIcon.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround((int) (40.0F * scale), (int) (40.0F * scale), SkyUiUtils.Color_white));
		oldviewGoogleIcon.setImageDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "g.png"));
		oldlinearLayoutGooogle.addView(oldviewGoogleIcon);
		LinearLayout.LayoutParams oldtextGoogleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		oldtextGoogleParams.leftMargin = (int) (26.0F * scale);
		TextView oldtextGoogle = new TextView(context);
		oldtextGoogle.setLayoutParams(oldtextGoogleParams);
		oldtextGoogle.setText("Google");
		oldtextGoogle.setTextColor(SkyUiUtils.Color_white);
		oldtextGoogle.getPaint().setFakeBoldText(true);
		oldtextGoogle.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		oldlinearLayoutGooogle.addView(oldtextGoogle);
		oldkrnewlinearLayoutBottomTextView.addView(oldlinearLayoutGooogle);
		linearLayoutChildBase.addView(oldkrnewlinearLayoutBottomTextView);
		// Mode switch. An empty history shows the no-history layout: quick login, large
		// Google/Facebook buttons and the small login/register pair. Otherwise it shows the
		// saved-account row, full-width login/register and the small Facebook/Google pair. The
		// adapter observer repeats the first branch when the list shrinks.
		if (AccountListHistory.getList().isEmpty()) {
			linearLayoutHallAccount.setVisibility(View.GONE);
			quickLogin.setVisibility(View.VISIBLE);
			// Set here for the no-history case; showLastLoginAccount below recomputes it from the
			// last account anyway.
			currentPromptType = 0;
			//新版谷歌facebook登陆
			krLoginNew.setVisibility(View.VISIBLE);
			krLogin.setVisibility(View.GONE);
			krnewlinearLayoutBottomTextView.setVisibility(View.VISIBLE);
			oldkrnewlinearLayoutBottomTextView.setVisibility(View.GONE);

		} else {
			linearLayoutHallAccount.setVisibility(View.VISIBLE);
			quickLogin.setVisibility(View.GONE);
			krLoginNew.setVisibility(View.GONE);
			krLogin.setVisibility(View.VISIBLE);
			krnewlinearLayoutBottomTextView.setVisibility(View.GONE);
			oldkrnewlinearLayoutBottomTextView.setVisibility(View.VISIBLE);
		}
		// Runs last because it writes into editAccountName, the bind buttons and the hint views,
		// all of which must already exist.
		showLastLoginAccount();
	}

	/**
	 * Creates the guest quick-login button: a blue full-width row with the logo tile and label,
	 * 20*scale below the previous view. It is stored in quickLogin and added to
	 * linearLayoutChildBase. A tap closes the window and reports a guest login to the listener.
	 */
	private void createQuickLoginBuggon(LinearLayout linearLayoutChildBase, int buttonWidth, int buttonHeight) {
		quickLogin = new LinearLayout(context);
		LinearLayout.LayoutParams qkbuttonLoginParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		qkbuttonLoginParams.topMargin = (int) (20.0F * scale);
		quickLogin.setLayoutParams(qkbuttonLoginParams);
		quickLogin.setOrientation(LinearLayout.HORIZONTAL);
		quickLogin.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_blue));

		LinearLayout.LayoutParams viewSkylineIconParams = new LinearLayout.LayoutParams((int) (scale * 40.0F),
				(int) (scale * 40.0F));
		viewSkylineIconParams.leftMargin = (int) (26.0F * scale);
		viewSkylineIconParams.gravity = Gravity.CENTER_VERTICAL;
		ImageView viewSkylineIcon = new ImageView(context);
		viewSkylineIcon.setLayoutParams(viewSkylineIconParams);
		viewSkylineIcon.setBackgroundDrawable(
				SkyUiUtils.createRoundedWhiteBackBround((int) (scale * 40.0F), (int) (scale * 40.0F), SkyUiUtils.Color_white));
		viewSkylineIcon.setImageDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "skylogo.png"));

		LinearLayout.LayoutParams quicklogintextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		quicklogintextParams.leftMargin = (int) (18.0F * scale);
		quicklogintextParams.gravity = Gravity.CENTER_VERTICAL;
		TextView quicklogintext = new TextView(context);
		quicklogintext.setLayoutParams(quicklogintextParams);
		quicklogintext.setGravity(Gravity.CENTER_VERTICAL);
		quicklogintext.setText(StringValues.UIguestlogin[SdkLanguage.INDEX]);
		quicklogintext.setTextColor(SkyUiUtils.Color_white);
		quicklogintext.getPaint().setFakeBoldText(true);
		quicklogintext.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
		quickLogin.addView(viewSkylineIcon);
		quickLogin.addView(quicklogintext);

		quickLogin.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_blue_click));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_blue));
				}
				return false;
			}
		});
		quickLogin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goQuickLogin();
			}
		});
		linearLayoutChildBase.addView(quickLogin);
	}

	/**
	 * Builds the saved-account row and the floating account list. linearLayoutChildBase is wrapped
	 * in a RelativeLayout and the list is added after it, so the list is drawn on top of the
	 * buttons instead of pushing them down. The wrapper is then attached to childViewParent.
	 */
	private void createAccountSelectList(LinearLayout childViewParent, LinearLayout linearLayoutChildBase, int buttonWidth, int buttonHeight) {
		// The white inner row is 4*scale smaller each way than the gray outer row. Centered by the
		// outer row's gravity, it leaves a 2*scale gray border on every side.
		int linearLayoutInnerHeight = buttonHeight - (int) (4.0F * scale);
		int linearLayoutInnerWidth = buttonWidth - (int) (4.0F * scale);
		int iconHeight = (int) (60.0F * scale);
		int iconWidth = (int) (60.0F * scale);

		LinearLayout.LayoutParams linearLayoutHallAccountParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);

		linearLayoutHallAccountParams.topMargin = (int) (20.0F * scale);
		linearLayoutHallAccount = new LinearLayout(context);
		linearLayoutHallAccount.setLayoutParams(linearLayoutHallAccountParams);
		linearLayoutHallAccount.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutHallAccount
				.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_gray_border));
		linearLayoutHallAccount.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams linearLayoutInnerParams = new LinearLayout.LayoutParams(linearLayoutInnerWidth, linearLayoutInnerHeight);
		LinearLayout linearLayoutAccount = new LinearLayout(context);
		linearLayoutAccount.setLayoutParams(linearLayoutInnerParams);
		linearLayoutAccount.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutAccount.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutAccount
				.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonWidth, buttonHeight, SkyUiUtils.Color_white));

		LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
		iconViewParams.leftMargin = (int) (5.0F * scale);
		iconViewParams.rightMargin = (int) (5.0F * scale);
		accountIconView = new View(context);
		accountIconView.setLayoutParams(iconViewParams);
		accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "password.png"));
		linearLayoutAccount.addView(accountIconView);

		// The name gets the width left after the icon, the 104*scale drop-down box and a 5*scale
		// margin: at scale 1.5, 780 − 90 − 156 − 7 = 527 pixels.
		LinearLayout.LayoutParams editAccountNameParams = new LinearLayout.LayoutParams(
				buttonWidth - iconWidth - (int) (104.0F * scale) - (int) (5.0F * scale), buttonHeight);
		editAccountName = new TextView(context);
		// Kept to one line with an end ellipsis, so a long account name cannot grow the row.
		editAccountName.setSingleLine(true);
		editAccountName.setEllipsize(TextUtils.TruncateAt.END);
		editAccountName.setMaxLines(1);
		editAccountName.setLayoutParams(editAccountNameParams);
		editAccountName.setHorizontallyScrolling(false);
		editAccountName.setVerticalScrollBarEnabled(false);
		editAccountName.setGravity(Gravity.CENTER_VERTICAL);
		editAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsmalFontsize);
		linearLayoutAccount.addView(editAccountName);

		LinearLayout.LayoutParams buttonDropDownParams = new LinearLayout.LayoutParams((int) (104.0F * scale), buttonHeight);
		// Invisible touch area filling the whole drop-down box; the arrow image is drawn over it
		// inside a RelativeLayout.
		View buttonDropDown = new View(context);
		buttonDropDown.setLayoutParams(buttonDropDownParams);
		buttonDropDown.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the list and flips the arrow to match; hideAccountList handles closing
				// from the other paths.
				if (accountsList.getVisibility() == View.GONE) {
					accountsList.setVisibility(View.VISIBLE);
					buttonDropDownicon.setBackgroundDrawable(
							SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "up-arrow.png"));
				} else {
					accountsList.setVisibility(View.GONE);
					buttonDropDownicon.setBackgroundDrawable(
							SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "down-arrow.png"));
				}
			}
		});
		RelativeLayout.LayoutParams buttonDropDowniconParams = new RelativeLayout.LayoutParams((int) (40.0F * scale),
				(int) (40.0F * scale));
		// These margins center the 40*scale arrow in the 104 by 86 box. At scale 1.5, left is 32 ×
		// 1.5 = 48 = (156 − 60) / 2, and top is 23 × 1.5 = 34, about (129 − 60) / 2 = 34.5.
		buttonDropDowniconParams.topMargin = (int) (scale * 46.0F / 2.0F);
		buttonDropDowniconParams.leftMargin = (int) (scale * 64.0F / 2.0F);
		buttonDropDownicon = new View(context);
		buttonDropDownicon.setLayoutParams(buttonDropDowniconParams);
		buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "down-arrow.png"));

		RelativeLayout relativeButtonDropDown = new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeButtonDropDownParams = new RelativeLayout.LayoutParams((int) (104.0F * scale),
				(int) (86.0F * scale));
		relativeButtonDropDown.setLayoutParams(relativeButtonDropDownParams);
		relativeButtonDropDown.addView(buttonDropDown);
		relativeButtonDropDown.addView(buttonDropDownicon);
		linearLayoutAccount.addView(relativeButtonDropDown);
		linearLayoutHallAccount.addView(linearLayoutAccount);

		linearLayoutChildBase.addView(linearLayoutHallAccount);

		RelativeLayout relativeChildBase = new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeChildBaseParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		relativeChildBase.setLayoutParams(relativeChildBaseParams);
		// linearLayoutChildBase goes in first so the list added later overlays it.
		relativeChildBase.addView(linearLayoutChildBase);

		accountsList = new ListView(context);
		RelativeLayout.LayoutParams listAccountsParams = new RelativeLayout.LayoutParams((int) (520.0F * scale),
				LayoutParams.WRAP_CONTENT);
		// Centers the 520*scale list horizontally within designWidth.
		listAccountsParams.leftMargin = (designWidth - (int) (520.0F * scale)) / 2;
		// Puts the list's top 102*scale down, near the bottom of the saved-account row, which
		// starts 20*scale down and is 83*scale tall.
		listAccountsParams.topMargin = (int) (102.0F * scale);
		accountsList.setLayoutParams(listAccountsParams);
		// Rounded white background with a 2-pixel gray stroke; these values are raw pixels, not
		// multiplied by scale.
		int strokeWidth = 2; // 2px
		int roundRadius = 5;
		int strokeColor = Color.GRAY;
		int fillColor = Color.WHITE;
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(fillColor);
		gd.setCornerRadius(roundRadius);
		gd.setStroke(strokeWidth, strokeColor);
		accountsList.setBackgroundDrawable(gd);
		accountsList.setDivider(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "grayline.png"));
		accountsList.setDividerHeight(2);
		accountsList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GLog.d("" + parent);
				// Each item is cast to SkyListTextView. The entry whose text equals the
				// UIaccountlogin string carries no account and goes to goLigonOthers; every other
				// entry's tag is its AccountHistoryInfo.
				CharSequence itemText = ((SkyListTextView) view).getText();
				if (itemText.toString().equals(StringValues.UIaccountlogin[SdkLanguage.INDEX])) {
					goLigonOthers();
				} else {
					// Copies both text and tag so that goLogin and goBound act on the picked
					// account.
					editAccountName.setText(itemText);
					editAccountName.setTag(view.getTag());
					AccountHistoryInfo accountHistoryInfo = (AccountHistoryInfo) view.getTag();
					setAccountIcon(accountHistoryInfo.getAccounttype());
					// Same prompt mapping as showLastLoginAccount. A guest gets the bind buttons
					// and type 1. Facebook or Google gets type 4. Any other type gets 2 without a
					// bound email or 3 with one.
					if (accountHistoryInfo.getAccounttype() == AccountType.guest) {
						showBoundButton();
						currentPromptType = 1;
						showBoundPromptText();
					} else {
						hideBoundButton();
						if (accountHistoryInfo.getAccounttype() == AccountType.facebook || accountHistoryInfo.getAccounttype() == AccountType.google) {
							currentPromptType = 4;
						} else {
							if (accountHistoryInfo.getBoundEmail().isEmpty()) {
								currentPromptType = 2;
							} else {
								currentPromptType = 3;
							}
						}
						showBoundPromptText();
					}
				}
				// Folds the list after either kind of pick.
				hideAccountList();
			}
		});
		// The adapter receives the context, the text size and this window.
		adapter = new AccountListAdapter(context, textFontsize, this);
		adapter.registerDataSetObserver(new DataSetObserver() {

			@Override
			public void onChanged() {
				super.onChanged();
				GLog.d("adapter.getCount()=" + adapter.getCount());
				// One entry or fewer falls back to the no-history layout. It repeats the
				// empty-history branch of createMyUi, folds the list and resets the hint to type
				// 0; larger counts change nothing here.
				if (adapter.getCount() <= 1) {
					quickLogin.setVisibility(View.VISIBLE);
					linearLayoutHallAccount.setVisibility(View.GONE);
					hideAccountList();
					currentPromptType = 0;
					showBoundPromptText();

					krLoginNew.setVisibility(View.VISIBLE);
					krLogin.setVisibility(View.GONE);
					krnewlinearLayoutBottomTextView.setVisibility(View.VISIBLE);
					oldkrnewlinearLayoutBottomTextView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onInvalidated() {
				super.onInvalidated();
			}
		});

		// The list starts hidden; only the arrow area opens it.
		accountsList.setAdapter(adapter);
		accountsList.setVisibility(View.GONE);

		relativeChildBase.addView(accountsList);
		childViewParent.addView(relativeChildBase);
	}

	/**
	 * Picks the row icon from the account type: the Google icon, the Facebook icon, or the logo
	 * for every other type, guests included.
	 */
	private void setAccountIcon(int accountType) {

		if (accountType == AccountType.google) {
			accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "g.png"));
		} else if (accountType == AccountType.facebook) {
			accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "facebook.png"));
		} else {
			accountIconView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "skylogo.png"));
		}
	}

	/**
	 * Loads the remembered last account into the saved-account row, then sets the bind buttons,
	 * hint and icon to match. An unknow type hides the bind pair and clears the hint to type 0.
	 * Anything thrown while filling in the row also resets the hint to type 0. Called at the end
	 * of createMyUi and after a last account is deleted.
	 */
	private void showLastLoginAccount() {
		AccountHistoryInfo accountHistoryInfo = LastLoginAccount.getAccountHistoryInfo();
		GLog.d(accountHistoryInfo.getAccountName());
		if (accountHistoryInfo.getAccounttype() != AccountType.unknow) {
			try {
				editAccountName.setText(accountHistoryInfo.getAccountName());
				editAccountName.setTag(accountHistoryInfo);
				if (accountHistoryInfo.getAccounttype() == AccountType.guest) {
					showBoundButton();
					currentPromptType = 1;
					showBoundPromptText();
				} else {
					hideBoundButton();
					if (accountHistoryInfo.getAccounttype() == AccountType.facebook || accountHistoryInfo.getAccounttype() == AccountType.google) {
						currentPromptType = 4;
					} else {
						// An empty bound email gives type 2, the prompt to bind an email; a
						// non-empty one gives type 3, the bound-email note.
						if (accountHistoryInfo.getBoundEmail().isEmpty()) {
							currentPromptType = 2;
						} else {
							currentPromptType = 3;
						}
					}
					showBoundPromptText();
				}
				setAccountIcon(accountHistoryInfo.getAccounttype());
			} catch (Exception e) {
				e.printStackTrace();
				currentPromptType = 0;
				showBoundPromptText();
			}
		} else {
			hideBoundButton();
			currentPromptType = 0;
			showBoundPromptText();
		}
	}

	/**
	 * Called on back, background tap, item pick and when the adapter drops to one item. It hides
	 * the list and turns the arrow down again.
	 */
	private void hideAccountList() {
		if (accountsList.getVisibility() == View.VISIBLE) {
			accountsList.setVisibility(View.GONE);
			buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "down-arrow.png"));
		}
	}

	/**
	 * A guest account gets the half-width bind and register pair instead of the single register
	 * button.
	 */
	private void showBoundButton() {
		oldbuttonReg.setVisibility(View.GONE);
		oldLinearboundAndRegButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Any non-guest state goes back to the single full-width register button.
	 */
	private void hideBoundButton() {
		oldbuttonReg.setVisibility(View.VISIBLE);
		oldLinearboundAndRegButton.setVisibility(View.GONE);
	}

	/**
	 * Turns currentPromptType into visible hint views. Types 0 and 4 show only the separator line.
	 * Type 1 shows the bind prompt without the link. Types 2 and 3 show a message plus the
	 * user-center link. For example, a Google account (4) shows only the line, and an account with
	 * a bound email (3) shows the bound-email text and the link.
	 */
	private void showBoundPromptText() {
		GLog.d("currentPromptType=" + currentPromptType);
		if (currentPromptType == 0 || currentPromptType == 4) {
			linearLayoutBottomLine.setVisibility(View.VISIBLE);
			textViewSay.setVisibility(View.GONE);
			textViewUserCenter.setVisibility(View.GONE);
		} else {
			linearLayoutBottomLine.setVisibility(View.GONE);
			textViewSay.setVisibility(View.VISIBLE);
			switch (currentPromptType) {
			case 1:
				textViewSay.setText(StringValues.UIPromptToBoundAccount[SdkLanguage.INDEX]);
				textViewUserCenter.setVisibility(View.GONE);
				break;
			case 2:
				textViewSay.setText(StringValues.UIToBoundEmail[SdkLanguage.INDEX]);
				textViewUserCenter.setText(StringValues.UIusercenter[SdkLanguage.INDEX]);
				textViewUserCenter.setVisibility(View.VISIBLE);
				break;
			case 3:
				// For Chinese, a " | " separator is appended so the text reads as divided from the
				// link placed beside it.
				if (SdkLanguage.language.equalsIgnoreCase("zh")) {
					textViewSay.setText(StringValues.UIHadBoundEmail[SdkLanguage.INDEX] + " | ");
				} else {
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

	/**
	 * Sends whatever account is stored in the name view's tag. The bind button becomes visible
	 * only after a guest account has been stored there.
	 */
	private void goBound() {
		AccountHistoryInfo accountHistoryInfo = (AccountHistoryInfo) editAccountName.getTag();
		uiLoginListener.onBoundButtonClick(accountHistoryInfo);
	}

	/**
	 * Closes the window, then asks the listener for a login with empty name and password, type 1
	 * and no third-party data.
	 */
	private void goLigonOthers() {
		close();
		uiLoginListener.onLoginButtonClick("", "", 1, null);
	}

	/**
	 * In the no-history layout quickLogin is visible, so login takes the other-account path.
	 * Otherwise it logs in with the selected account's shown name, stored password and type, plus
	 * its third-party id and name copied into a ThirdUserInfo. Without a tag the getter call
	 * throws, and the catch falls back to the other-account path.
	 */
	private void goLogin() {
		if (quickLogin.getVisibility() == View.VISIBLE) {
			goLigonOthers();
		} else {
			try {
				AccountHistoryInfo accountHistoryInfo = (AccountHistoryInfo) editAccountName.getTag();
				ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
				thirdUserInfo.setUser_id(accountHistoryInfo.getThirdUid());
				thirdUserInfo.setEmail(accountHistoryInfo.getThirdAccountName());
				uiLoginListener.onLoginButtonClick(editAccountName.getText().toString(), accountHistoryInfo.getPwd(), accountHistoryInfo.getAccounttype(),
						thirdUserInfo);
			} catch (Exception e) {
				e.printStackTrace();
				goLigonOthers();
			}

		}
	}

	private void goQuickLogin() {
		close();
		uiLoginListener.onGuestLoginButtonClick();
	}

	/**
	 * Register, like guest login, closes the window before calling the listener.
	 */
	private void goRegUser() {
		close();
		uiLoginListener.onRegButtonClick();
	}

	/**
	 * Unlike login and register, Facebook and Google do not close the window; they only call the
	 * listener.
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
	public void onCloseWindow() {
	}

	@Override
	public void onWindowBackGroundClick() {
		hideAccountList();
	}

	/**
	 * Showing, closing and error display go straight to the base class's show, close and
	 * showErrMsg.
	 */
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

	/**
	 * Logs the removed account, then reloads LastLoginAccount so the row, icon and hint match the
	 * account now stored as last login.
	 */
	@Override
	public void deleted(AccountHistoryInfo accountInfo) {
		GLog.d("lastaccountdeleted " + accountInfo.getAccountName());
		showLastLoginAccount();
	}

	private void getMobileAccounList() {
	}

}
