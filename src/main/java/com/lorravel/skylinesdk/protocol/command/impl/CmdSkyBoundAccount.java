/*
 * Binds a previously used account entry to an email and password. doBound remembers the history
 * entry, labels the register-style window and shows it. The window's register click sends a
 * boundemail request through CmdLoginAndRegBase, with this object as its login listener. On
 * success the window closes, the entry is removed from AccountListHistory and the result goes to
 * the outer login listener; on failure the message stays in the same window so the user can retry.
 * Going back is forwarded to the UiLoginListener given at construction.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountListHistory;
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

public class CmdSkyBoundAccount implements UiRegisterListener, SkyOnLoginListener {

	/**
	 * Every getInstance call assigns this reference, and it is only ever returned.
	 */
	private static CmdSkyBoundAccount instance = null;

	CmdLoginAndRegBase cmdLoginBase;

	WindowRegisterInterface popWindowRegister;

	UiLoginListener uiLoginListener;
	SkyOnLoginListener skyOnLoginListener;
	/**
	 * Set by doBound and read only in onLoginSuccess, where that entry is deleted once binding
	 * succeeds.
	 */
	AccountHistoryInfo beBoundaccountHistoryInfo; 

	public static synchronized CmdSkyBoundAccount getInstance(
			SkyOnLoginListener skyOnLoginListener,
			UiLoginListener uiLoginListener) {
		// Builds a new object on each call, so the listeners and a fresh window always come from
		// the latest caller.
		instance = new CmdSkyBoundAccount(skyOnLoginListener, uiLoginListener);
		return instance;
	}

	private CmdSkyBoundAccount(SkyOnLoginListener skyOnLoginListener,
			UiLoginListener uiLoginListener) {
		this.uiLoginListener = uiLoginListener;
		this.skyOnLoginListener = skyOnLoginListener;
		cmdLoginBase = new CmdLoginAndRegBase(SkyGameSDK.context,
				CmdSkyBoundAccount.this);
		// Both UI types send the same command name; only the window class and its title differ.
		// Only TW and CN assign a window, and the listener registration below dereferences it.
		if (SkyGameSDK.SDKUITYPE.equals("TW")) {
			cmdLoginBase.setCommandName("boundemail");
			popWindowRegister = new PopWindowRegister_tw("boundaccount");
		}else if(SkyGameSDK.SDKUITYPE.equals("CN")){
			cmdLoginBase.setCommandName("boundemail");
			popWindowRegister = new PopWindowRegister_cn("\u7ed1\u5b9a\u5e10\u53f7");
		}
		// Registers this object so the window's register and back clicks reach onRegButtonClick
		// and onGoBackButtonClick.
		popWindowRegister.setUiRegisterListener(this);
	}

	public void doBound(AccountHistoryInfo accountHistoryInfo) {
		this.beBoundaccountHistoryInfo =accountHistoryInfo; 
		popWindowRegister.setButtonCaption(StringValues.UIbiningconfirm[SdkLanguage.INDEX]);
		showRegWindow();
	}

	private void showRegWindow() {
		popWindowRegister.showWindow();
	}

	private void doCommand(String accountName, String pwd) {

		// The base object is kept across clicks, so each attempt overwrites the previous name,
		// password and type before the request is built.
		cmdLoginBase.pwd = pwd;
		cmdLoginBase.accountName = accountName;
		cmdLoginBase.accountType = AccountType.bound;

		JSONObject parJSON = new JSONObject();
		try {

			parJSON.put("email", accountName);
			parJSON.put("password", pwd);
			cmdLoginBase.setParJSONObject(parJSON);
			cmdLoginBase.doCommand();

		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());

			// A JSON failure reaches the outer listener with the code parsed from the first
			// LOCALJSONERROR entry and the text for the current language index; the window stays
			// open.
			skyOnLoginListener.onLoginError(
					Integer.parseInt(StringValues.LOCALJSONERROR[0]),
					StringValues.LOCALJSONERROR[SdkLanguage.INDEX]);
		}

	}

	@Override
	public void onLoginSuccess(String uid, boolean isGuest,
			boolean isAllowthridpay, String sign, String timestamp) {
		popWindowRegister.closeWindow();
	    // Deletion happens only after the server accepts the binding, so a failed attempt keeps
	    // the history entry.
	    AccountListHistory.delete(beBoundaccountHistoryInfo);
		skyOnLoginListener.onLoginSuccess(uid, isGuest, isAllowthridpay, sign, timestamp);
		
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
		uiLoginListener.onGoBackButtonClick();
	}

	/**
	 * Mobile button clicks are ignored in this flow.
	 */
	@Override
	public void onGoMobileButtonClick() {

	}

}
