/*
 * Runs account registration. doRegister shows a register window, and its register click sends a
 * request through CmdLoginAndRegBase with this object as the login listener. The UI type decides
 * both the command name and the JSON key for the account: TW uses regemailaccount with an email
 * field, CN uses regnameaccount with an accountname field. Success closes the window and passes
 * the result on as a login; errors stay in the window; back goes to the UiLoginListener from
 * construction.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.ui.impl.WindowRegisterInterface;
import com.lorravel.skylinesdk.ui.impl.cn.PopWindowRegister_cn;
import com.lorravel.skylinesdk.ui.impl.tw.PopWindowRegister_tw;
import com.lorravel.skylinesdk.ui.listener.UiLoginListener;
import com.lorravel.skylinesdk.ui.listener.UiRegisterListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdSkyRegister implements UiRegisterListener, SkyOnLoginListener {
	
	private static CmdSkyRegister instance = null;

	CmdLoginAndRegBase cmdLoginBase;

	WindowRegisterInterface popWindowRegister;

	UiLoginListener uiLoginListener;
	SkyOnLoginListener skyOnLoginListener;

	public static synchronized CmdSkyRegister getInstance(
			SkyOnLoginListener skyOnLoginListener,
			UiLoginListener uiLoginListener) {
		// Builds a new object on each call, replacing the static reference.
		instance = new CmdSkyRegister(skyOnLoginListener, uiLoginListener);
		return instance;
	}

	private CmdSkyRegister(SkyOnLoginListener skyOnLoginListener,
			UiLoginListener uiLoginListener) {
		this.uiLoginListener = uiLoginListener;
		this.skyOnLoginListener = skyOnLoginListener;
		cmdLoginBase = new CmdLoginAndRegBase(SkyGameSDK.context,
				CmdSkyRegister.this);
		// Only TW and CN set a command name and a window; the listener registration below
		// dereferences the window.
		if (SkyGameSDK.SDKUITYPE.equals("TW")) {
			cmdLoginBase.setCommandName("regemailaccount");
			popWindowRegister = new PopWindowRegister_tw("register");
		} else if (SkyGameSDK.SDKUITYPE.equals("CN")) {
			cmdLoginBase.setCommandName("regnameaccount");
			popWindowRegister = new PopWindowRegister_cn(
					"\u5e10\u53f7\u6ce8\u518c");
		}
		popWindowRegister.setUiRegisterListener(this);
	}

	public void doRegister() {
		showRegWindow();
	}

	private void showRegWindow() {
		popWindowRegister.showWindow();
	}

	private void doCommand(String accountName, String pwd) {

		cmdLoginBase.pwd = pwd;
		cmdLoginBase.accountName = accountName;
		// Registration records the skyline type, the same as a password login.
		cmdLoginBase.accountType = AccountType.skyline;

		JSONObject parJSON = new JSONObject();
		try {

			// The key has to match the command chosen in the constructor: email for
			// regemailaccount, accountname for regnameaccount. The password key is common to both.
			if (SkyGameSDK.SDKUITYPE.equals("TW")) {
				parJSON.put("email", accountName);
			} else if (SkyGameSDK.SDKUITYPE.equals("CN")) {
				parJSON.put("accountname", accountName);
			}

			parJSON.put("password", pwd);

			cmdLoginBase.setParJSONObject(parJSON);
			cmdLoginBase.doCommand();

		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());

			// A JSON failure goes to the outer listener with the code from the first
			// LOCALJSONERROR entry and the localized text.
			skyOnLoginListener.onLoginError(
					Integer.parseInt(StringValues.LOCALJSONERROR[0]),
					StringValues.LOCALJSONERROR[SdkLanguage.INDEX]);
		}

	}

	@Override
	public void onLoginSuccess(String uid, boolean isGuest,
			boolean isAllowthridpay, String sign, String timestamp) {
		popWindowRegister.closeWindow();
		// A successful registration is forwarded through onLoginSuccess with the server's values
		// unchanged.
		skyOnLoginListener.onLoginSuccess(uid, isGuest, isAllowthridpay, sign,
				timestamp);
	}

	@Override
	public void onLoginError(int code, String msg) {
		// Errors keep the window open and show only the message; the code is dropped.
		popWindowRegister.showErrorMessage(msg);
	}

	@Override
	public void onRegButtonClick(String accountName, String pwd) {
		doCommand(accountName, pwd);
	}

	@Override
	public void onGoBackButtonClick() {
		// Back is forwarded so the login side can rebuild its own window.
		uiLoginListener.onGoBackButtonClick();
	}

	@Override
	public void onGoMobileButtonClick() {

	}

}
