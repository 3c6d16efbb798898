/*
 * Replays the last saved login and falls back to the regular login flow on failure. doLogin loads
 * the stored record from LastLoginAccount and picks a path by account type: google and facebook go
 * through CmdThirdLogin, guest through CmdGuestLogin, and any other type sends SKY_LOGIN with the
 * saved name and password. Each path is given this object as its listener, which forwards success
 * to the caller's listener and, on a reported error, starts CmdSkyLogin instead.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.LastLoginAccount;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.protocol.command.Command;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdAutoLogin implements SkyOnLoginListener {

	CmdLoginAndRegBase cmdLoginBase;
	SkyOnLoginListener onLoginListener;

	private static CmdAutoLogin instance = null;

	/**
	 * Only the first call creates the instance; later calls return it and ignore their listener
	 * argument.
	 */
	public synchronized static CmdAutoLogin getInstance(
			SkyOnLoginListener onLoginListener) {
		if (CmdAutoLogin.instance == null) {
			CmdAutoLogin.instance = new CmdAutoLogin(onLoginListener);
		}
		return CmdAutoLogin.instance;
	}

	private CmdAutoLogin(SkyOnLoginListener onLoginListener) {
		this.onLoginListener = onLoginListener;
		// Passing this, not the caller's listener, routes results through onLoginSuccess and
		// onLoginError below.
		cmdLoginBase = new CmdLoginAndRegBase(SkyGameSDK.context, this);
		cmdLoginBase.setCommandName(Command.SKY_LOGIN);
	}

	/**
	 * 自动登陆
	 */
	public void doLogin() {
		AccountHistoryInfo accountHistoryInfo = LastLoginAccount.getAccountHistoryInfo();
		// Copied onto the stored login command for every account type, before the branch.
		cmdLoginBase.pwd = accountHistoryInfo.getPwd();
		cmdLoginBase.thirdUid = accountHistoryInfo.getThirdUid();
		cmdLoginBase.thirdAccountName = accountHistoryInfo.getThirdAccountName();
		switch (accountHistoryInfo.getAccounttype()) {
		// Though listed first, default is taken only when no case matches, e.g. unknow (-1),
		// skyline (1), bound (2) or kakao (6).
		default:
			JSONObject parJSON = new JSONObject();
			try {
				parJSON.put("accountname", accountHistoryInfo.getAccountName());
				parJSON.put("password", accountHistoryInfo.getPwd());
				cmdLoginBase.setParJSONObject(parJSON);
				cmdLoginBase.doCommand();
			} catch (JSONException e) {
				e.printStackTrace();
				GLog.d(e.getMessage());

				// A local JSON failure goes straight to the caller's listener and does not trigger
				// the CmdSkyLogin fallback.
				onLoginListener.onLoginError(
						Integer.parseInt(StringValues.LOCALJSONERROR[0]),
						StringValues.LOCALJSONERROR[SdkLanguage.INDEX]);
			}
			break;
		case AccountType.facebook:
		case AccountType.google:
			ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
			thirdUserInfo.setUser_id(accountHistoryInfo.getThirdUid());
			thirdUserInfo.setEmail(accountHistoryInfo.getThirdAccountName());
			CmdThirdLogin.getInstance(SkyGameSDK.context, this).doThirdLoginNoUi(accountHistoryInfo.getAccounttype(), thirdUserInfo);
			break;
		case AccountType.guest:
			CmdGuestLogin.getInstance(SkyGameSDK.context, this).doLogin();
			break;
		}
	}

	@Override
	public void onLoginSuccess(String uid, boolean isGuest, boolean isAllowthridpay,
			String sign, String timestamp) {
		onLoginListener.onLoginSuccess(uid, isGuest, isAllowthridpay,
				sign, timestamp);
	}

	@Override
	public void onLoginError(int errcode, String msg) {
		GLog.d("(" + errcode + ")" + msg + "  系统将自动切换到普通登录");
		CmdSkyLogin.getInstance(onLoginListener).doLogin();
	}

}
