/*
 * Drives the account-password login screen and routes each user choice to the matching command.
 * The constructor picks a login window by UI type and product (KR, TW or CN) and registers itself
 * as that window's listener; doLogin shows it. Password logins go through a CmdLoginAndRegBase
 * with the skylogin command, whose results come back to onLoginSuccess and onLoginError here.
 * Guest, third-party, register and bind choices close the window and hand off to other command
 * objects. popWindowLogin is replaced in several places, so the window created last is the one
 * later callbacks close or update.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.ui.impl.WindowLoginInterface;
import com.lorravel.skylinesdk.ui.impl.cn.PopWindowLogin_cn;
import com.lorravel.skylinesdk.ui.impl.tw.PopWindowLoginOthers_tw;
import com.lorravel.skylinesdk.ui.impl.tw.PopWindowLogin_kr;
import com.lorravel.skylinesdk.ui.impl.tw.PopWindowLogin_tw;
import com.lorravel.skylinesdk.ui.listener.UiLoginListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdSkyLogin implements UiLoginListener, SkyOnLoginListener {

    private static CmdSkyLogin instance = null;

    CmdLoginAndRegBase cmdLoginBase;

    WindowLoginInterface popWindowLogin;

    SkyOnLoginListener skyOnLoginListener;

    /**
     * Each call replaces the static reference with a new object that has a new window.
     */
    public static synchronized CmdSkyLogin getInstance(SkyOnLoginListener skyOnLoginListener) {
	instance = new CmdSkyLogin(skyOnLoginListener);
	return instance;
    }

    private CmdSkyLogin(SkyOnLoginListener skyOnLoginListener) {
	this.skyOnLoginListener = skyOnLoginListener;
	cmdLoginBase = new CmdLoginAndRegBase(SkyGameSDK.context, CmdSkyLogin.this);
	cmdLoginBase.setCommandName("skylogin");
	if (SkyGameSDK.SDKUITYPE.equals("TW")) {
	    // For TW, the KR product gets its own window class; every other product gets the TW
	    // window.
	    if (SkyGameSDK.SDKPRODUCTID == SdkInfo.KR) {
		popWindowLogin = new PopWindowLogin_kr();
	    } else {
		popWindowLogin = new PopWindowLogin_tw();
	    }

	} else if (SkyGameSDK.SDKUITYPE.equals("CN")) {
	    popWindowLogin = new PopWindowLogin_cn();
	}
	// Registering this object routes all of the window's button callbacks back here.
	popWindowLogin.setUiLoginListener(this);
    }

    public void doLogin() {
	showLoginWindow();
    }

    private void showLoginWindow() {
	popWindowLogin.showWindow();
    }

    private void doCommand(String accountName, String pwd) {
	cmdLoginBase.accountName = accountName;
	cmdLoginBase.pwd = pwd;
	// The base is reused, so each click overwrites the previous name, password and type; skyline
	// marks a password login.
	cmdLoginBase.accountType = AccountType.skyline;

	JSONObject parJSON = new JSONObject();
	try {

	    parJSON.put("accountname", accountName);
	    parJSON.put("password", pwd);
	    cmdLoginBase.setParJSONObject(parJSON);
	    cmdLoginBase.doCommand();

	} catch (JSONException e) {
	    e.printStackTrace();
	    GLog.d(e.getMessage());

	    // A JSON failure goes to the outer listener with the code from the first LOCALJSONERROR
	    // entry and the text for the current language.
	    skyOnLoginListener.onLoginError(Integer.parseInt(StringValues.LOCALJSONERROR[0]),
		    StringValues.LOCALJSONERROR[SdkLanguage.INDEX]);
	}
    }

    @Override
    public void onLoginButtonClick(String accountName, String pwd, int accountType, ThirdUserInfo thirdUserInfo) {
	GLog.d(accountName + "," + accountType);
	if (SkyGameSDK.SDKUITYPE.equals("TW")) {
	    // On TW an empty account name opens the alternate login window instead of logging in. The
	    // old window is closed first, and the new one needs this listener before it is shown, or
	    // its clicks would reach nothing.
	    if (accountName.equals("")) {
		popWindowLogin.closeWindow();
		popWindowLogin = new PopWindowLoginOthers_tw();
		popWindowLogin.setUiLoginListener(this);
		popWindowLogin.showWindow();
	    } else {
		// Routes by the account type the window reports: guest and bound entries both run a guest
		// login, Google and Facebook run a silent third-party login with the supplied user info,
		// and any other type, skyline included, sends the password request. Java matches case
		// labels whatever their order, so default placed in the middle still only catches unlisted
		// types.
		switch (accountType) {
		case AccountType.guest:// 自動
		    CmdGuestLogin.getInstance(SkyGameSDK.context, CmdSkyLogin.this).doLogin();
		    break;
		default:
		    doCommand(accountName, pwd);
		    break;
		case AccountType.bound:
                CmdGuestLogin.getInstance(SkyGameSDK.context, CmdSkyLogin.this).doLogin();
            break;
		case AccountType.google:// 3:gmail, 4:fb
		case AccountType.facebook:
		    CmdThirdLogin.getInstance(SkyGameSDK.context, CmdSkyLogin.this).doThirdLoginNoUi(accountType,
			    thirdUserInfo);
		    break;
		}
	    }
	} else {
	    // CN always sends the password request, whatever type was reported.
	    doCommand(accountName, pwd);
	}
    }

    @Override
    public void onLoginSuccess(String uid, boolean isguest, boolean isAllowthridpay, String sign, String timestamp) {
	// The current window is closed before the outer listener hears of success.
	popWindowLogin.closeWindow();
	skyOnLoginListener.onLoginSuccess(uid, isguest, isAllowthridpay, sign, timestamp);
    }

    @Override
    public void onLoginError(int code, String msg) {
	// The code is shown in parentheses before the text, so code -3 with message X becomes (-3)X.
	popWindowLogin.showErrorMessage("(" + code + ")" + msg);
	// On TW, codes -3 and -1 swap to the alternate login window, prefill it with the account name
	// last sent through the base and repeat the message there, since the first window has been
	// closed.
	if ((code == -3 || code == - 1)&& SkyGameSDK.SDKUITYPE.equals("TW")) {
	    popWindowLogin.closeWindow();
	    popWindowLogin = new PopWindowLoginOthers_tw();
	    popWindowLogin.setUiLoginListener(this);
	    popWindowLogin.showWindow();
	    popWindowLogin.setAccountName(cmdLoginBase.accountName);
	    popWindowLogin.showErrorMessage("(" + code + ")" + msg);
	}
    }

    @Override
    public void onRegButtonClick() {
	popWindowLogin.closeWindow();
	// The register flow gets this object as its UiLoginListener, so its back button lands in
	// onGoBackButtonClick and rebuilds a login window.
	CmdSkyRegister.getInstance(skyOnLoginListener, CmdSkyLogin.this).doRegister();
    }

    @Override
    public void onGuestLoginButtonClick() {
	popWindowLogin.closeWindow();
	// Guest login gets its own listener: success goes straight to the outer listener, while
	// failure reshows the closed login window without displaying the error.
	CmdGuestLogin.getInstance(SkyGameSDK.context, new SkyOnLoginListener() {

	    @Override
	    public void onLoginSuccess(String uid, boolean isguest, boolean isAllowthridpay, String sign,
		    String timestamp) {
		skyOnLoginListener.onLoginSuccess(uid, isguest, isAllowthridpay, sign, timestamp);
	    }

	    @Override
	    public void onLoginError(int code, String msg) {
		showLoginWindow();
	    }
	}).doLogin();
    }

    @Override
    public void onFacebookLoginButtonClick() {
	popWindowLogin.closeWindow();
	// Same pattern as guest login, with AccountType.facebook choosing the provider; a failure only
	// reshows the login window.
	CmdThirdLogin.getInstance(SkyGameSDK.context, new SkyOnLoginListener() {

	    @Override
	    public void onLoginSuccess(String uid, boolean isGuest, boolean isAllowthridpay, String sign,
		    String timestamp) {
		skyOnLoginListener.onLoginSuccess(uid, isGuest, isAllowthridpay, sign, timestamp);

	    }

	    @Override
	    public void onLoginError(int code, String msg) {
		showLoginWindow();
	    }
	}).doThirdLogin(AccountType.facebook);// 3:gmail, 4:fb

    }

    @Override
    public void onGoogleLoginButtonClick() {
	popWindowLogin.closeWindow();
	// Same pattern again for Google: success is forwarded, failure reshows the login window.
	CmdThirdLogin.getInstance(SkyGameSDK.context, new SkyOnLoginListener() {

	    @Override
	    public void onLoginSuccess(String uid, boolean isguest, boolean isAllowthridpay, String sign,
		    String timestamp) {
		skyOnLoginListener.onLoginSuccess(uid, isguest, isAllowthridpay, sign, timestamp);
	    }

	    @Override
	    public void onLoginError(int code, String msg) {
		showLoginWindow();

	    }
	}).doThirdLogin(AccountType.google);// 3:gmail, 4:fb

    }

    @Override
    public void onBoundButtonClick(AccountHistoryInfo accountHistoryInfo) {

	popWindowLogin.closeWindow();
	// The bind flow gets this object as its UiLoginListener, so its back button also returns to a
	// freshly built login window.
	CmdSkyBoundAccount.getInstance(skyOnLoginListener, CmdSkyLogin.this).doBound(accountHistoryInfo);
    }

    @Override
    public void onGoBackButtonClick() {
	// Back from register or bind rebuilds the window with the constructor's choice instead of
	// reusing the closed one, then registers this listener and shows it; the alternate TW window
	// is not restored.
	if (SkyGameSDK.SDKUITYPE.equals("TW")) {
	    if (SkyGameSDK.SDKPRODUCTID == SdkInfo.KR) {
		popWindowLogin = new PopWindowLogin_kr();
	    } else {
		popWindowLogin = new PopWindowLogin_tw();
	    }
	} else if (SkyGameSDK.SDKUITYPE.equals("CN")) {
	    popWindowLogin = new PopWindowLogin_cn();
	}
	popWindowLogin.setUiLoginListener(this);
	popWindowLogin.showWindow();
    }

}
