/*
 * Binds a Google or Facebook identity to the logged-in account. doThirdBind picks an authorization
 * screen for the provider and shows it. Its onAutherReturn callback stores the third-party user
 * info and, if a user id came back, sends a bind request through CmdLoginAndRegBase, whose result
 * arrives at onLoginSuccess or onLoginError here. doCommand reads the accountType set in
 * doThirdBind, so the two must run in that order on the same object.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import android.text.TextUtils;

import com.lorravel.skylinelib.ThirdLogin.OnAutherComplete;
import com.lorravel.skylinelib.ThirdLogin.ThirdLoginInterface;
import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnBindListenner;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.protocol.command.BindType;
import com.lorravel.skylinesdk.thirdlogin.ActivityFacebookLogin;
import com.lorravel.skylinesdk.thirdlogin.ActivityThirdLogin;
import com.lorravel.skylinesdk.thirdlogin.Skygoogleplus;
import com.lorravel.skylinesdk.util.AppFlyersFactory;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;
import com.lorravel.skylinesdk.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdThirdBind implements SkyOnLoginListener, OnAutherComplete {

	private AppFlyersFactory appFlyersFactory = AppFlyersFactory.getInstance();
	private static CmdThirdBind instance = null;

	CmdLoginAndRegBase cmdLoginBase;

	SkyOnBindListenner skyOnBindListenner;

	public static synchronized CmdThirdBind getInstance(
			SkyOnBindListenner skyOnBindListenner) {
		// Builds a new object on each call, replacing the static reference.
		instance = new CmdThirdBind(skyOnBindListenner);
		return instance;
	}

	private CmdThirdBind(SkyOnBindListenner skyOnBindListenner) {
		this.skyOnBindListenner = skyOnBindListenner;
		cmdLoginBase = new CmdLoginAndRegBase(SkyGameSDK.context,
				CmdThirdBind.this);
		cmdLoginBase.setCommandName("bind");
	}

	ThirdLoginInterface thirdLogin;
	int accountType;

	public void doThirdBind(int thirdId) {
		// Any id other than BindType.google is treated as Facebook.
		if (thirdId == BindType.google) { // google
			accountType = AccountType.google;
			// If building the Google client throws, a generic third-party login screen is used
			// instead.
			try {
				thirdLogin = new Skygoogleplus();
			} catch (Exception e) {
				e.printStackTrace();
				thirdLogin = new ActivityThirdLogin();
				GLog.d("google web login2");
			}
		} else { // facebook
			accountType = AccountType.facebook;
				thirdLogin = new ActivityFacebookLogin();
		}
		// The cancel button reports OnCancel straight to the bind listener.
		thirdLogin.show(SkyGameSDK.context, SkyGameSDK.SDKPRODUCTID,
				accountType, CmdThirdBind.this, new ButtonClickListener() {
					@Override
					public void onButtonClick(String value) {
						skyOnBindListenner.OnCancel();
					}
				});

	}

	@Override
	public void onLoginSuccess(String uid, boolean isguest, boolean isAllowthridpay, String sign, String timestamp) {
		// Success is reported as OnSuccess(false); the login values are not passed on.
		skyOnBindListenner.OnSuccess(false);
	}
	

	@Override
	public void onLoginError(int code, String msg) {
		// Code -3 gets the localized UIBINDEXIST text in place of the server message. Every error
		// is shown only as a toast, and the bind listener is not told.
		if(code==-3){
			msg = StringValues.UIBINDEXIST[SdkLanguage.INDEX];
		}
        ToastUtil.showToast(SkyGameSDK.context, msg);
	}

	ThirdUserInfo thirdUserInfo;

	@Override
	public void onAutherReturn(ThirdUserInfo thirdUserInfo) {
		this.thirdUserInfo = thirdUserInfo;
		// An empty or null user id counts as a cancelled authorization.
		if (!TextUtils.isEmpty(thirdUserInfo.getUser_id())) {
			doCommand();
		} else {
			skyOnBindListenner.OnCancel();
		}

	}

	private void doCommand() {
		JSONObject parJSON = new JSONObject();
		try {
			// Maps the provider to the server's bindtype: google 1, facebook 2, kakao 6; any other
			// type sends an empty string. doThirdBind itself only sets google or facebook.
			String bindtype ="";
			if (accountType == AccountType.google) {
				bindtype = "1";
			} else if (accountType == AccountType.facebook) {
				bindtype = "2";
			}else if(accountType == AccountType.kakao){
				bindtype = "6";
			}
			parJSON.put("email", thirdUserInfo.getEmail());
			parJSON.put("thirduid", thirdUserInfo.getUser_id());
			parJSON.put("bindtype", bindtype);
			// The account to bind to is the uid held by ServiceInfo.
			parJSON.put("uid", ServiceInfo.getInstance().getUid());
			// The third-party id and email are also stored on the base, in addition to the JSON.
			cmdLoginBase.thirdUid = thirdUserInfo.getUser_id();
			cmdLoginBase.thirdAccountName = thirdUserInfo.getEmail();

			cmdLoginBase.setParJSONObject(parJSON);
			cmdLoginBase.doCommand();
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
			// A JSON failure goes to OnError with the localized message.
			skyOnBindListenner.OnError(StringValues.LOCALJSONERROR[SdkLanguage.INDEX]);
		}
	}


}
