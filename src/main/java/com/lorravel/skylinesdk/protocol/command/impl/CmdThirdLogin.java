/*
 * Runs third-party account login. doThirdLogin opens a Google or Facebook sign-in view that hands
 * the user back through onAutherReturn, while doThirdLoginNoUi takes the user directly. Either
 * path stores accountType and thirdUserInfo in fields and calls doCommand. doCommand sends them as
 * the "thirdlogin" command through CmdLoginAndRegBase, which reports back to this object's
 * onLoginSuccess and onLoginError. Those two forward to the listener supplied at construction.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lorravel.skylinelib.ThirdLogin.OnAutherComplete;
import com.lorravel.skylinelib.ThirdLogin.ThirdLoginInterface;
import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.thirdlogin.ActivityFacebookLogin;
import com.lorravel.skylinesdk.thirdlogin.Skygoogleplus;
import com.lorravel.skylinesdk.util.AppFlyersFactory;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdThirdLogin implements SkyOnLoginListener,OnAutherComplete{
	private static CmdThirdLogin instance=null;
	CmdLoginAndRegBase cmdLoginBase;
	int accountType;
	ThirdLoginInterface thirdLogin;
	ThirdUserInfo thirdUserInfo;
	private AppFlyersFactory appFlyersFactory = AppFlyersFactory.getInstance();
	SkyOnLoginListener skyOnLoginListener;
	private CmdThirdLogin(Context context,SkyOnLoginListener skyOnLoginListener){
		this.skyOnLoginListener=skyOnLoginListener;
		cmdLoginBase = new CmdLoginAndRegBase(context, this);
		cmdLoginBase.setCommandName("thirdlogin");
	}
	/**
	 * Each call builds a new instance and replaces the stored one, so the listener passed here
	 * receives every result of that instance.
	 */
	public static synchronized CmdThirdLogin getInstance(Context context,SkyOnLoginListener listener){
		instance = new CmdThirdLogin(context,listener);
		return instance;
	}
	/**
	 * Uses the SDK-wide context and login listener, and like the other overload always builds and
	 * stores a fresh instance.
	 */
	public static synchronized CmdThirdLogin getInstance(){
		instance = new CmdThirdLogin(SkyGameSDK.context, SkyGameSDK.mSkyOnLoginListener);
		return instance;
	}

	/**
	 * 三方登录
	 * 
	 */
	public void doThirdLogin(int accountType) {
		this.accountType=accountType;
		GLog.d("thirdID--->"+this.accountType);
		// Any type other than google, kakao included, gets the Facebook sign-in view.
		if(this.accountType==AccountType.google){
			thirdLogin=new Skygoogleplus();
		}else{
			thirdLogin=new ActivityFacebookLogin();
		}
		// Passing this as the OnAutherComplete routes the chosen account to onAutherReturn, while
		// closing the view reports error -1 with message "close".
		thirdLogin.show(SkyGameSDK.context,SkyGameSDK.SDKPRODUCTID, this.accountType, this,new ButtonClickListener() {
			
			@Override
			public void onButtonClick(String result) {
				skyOnLoginListener.onLoginError(-1,"close");
			}
		});
	}
	
	/**
	 * 三方登录
	 * 
	 */
	public void doThirdLoginNoUi(int accountType ,ThirdUserInfo thirdUserInfo) {
		this.accountType=accountType;
		this.thirdUserInfo = thirdUserInfo;
		doCommand();
	}
	private void doCommand() {
		JSONObject parJSON = new JSONObject();
		String logintype = "";
		try {
			// map the account type to the server's logintype value
			if(this.accountType==AccountType.google){
				// Account types outside google, facebook and kakao leave logintype as an empty
				// string, and the request is still sent.
				logintype = "1";
			}else if(this.accountType==AccountType.facebook){
				logintype = "2";
			}else if(this.accountType==AccountType.kakao){
				logintype = "6";
			}
        	// thirdUserInfo must already be non-null here, set either by doThirdLoginNoUi or by
        	// onAutherReturn.
        	parJSON.put("email", thirdUserInfo.getEmail());
        	parJSON.put("user_id", thirdUserInfo.getUser_id());
        	parJSON.put("gender", thirdUserInfo.getGender());
        	parJSON.put("age", thirdUserInfo.getAge());
        	parJSON.put("local", thirdUserInfo.getLocal());
        	parJSON.put("user_name",thirdUserInfo.getName());
			parJSON.put("logintype", logintype);
			// The third-party id and email are also kept on the base command alongside the JSON
			// parameters.
			cmdLoginBase.thirdUid = thirdUserInfo.getUser_id();
			cmdLoginBase.thirdAccountName = thirdUserInfo.getEmail();
			cmdLoginBase.setParJSONObject(parJSON);
			cmdLoginBase.doCommand();
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
			// The error code is the numeric first entry of LOCALJSONERROR, and the message is the
			// entry for the current language.
			skyOnLoginListener.onLoginError(Integer.parseInt(StringValues.LOCALJSONERROR[0]), StringValues.LOCALJSONERROR[SdkLanguage.INDEX]);
		}

	}
	@Override
	public void onLoginSuccess(String uid, boolean isguest, boolean isAllowthridpay,String sign,String timestamp) {
		if(SkyGameSDK.useAppFlyer) {
			appFlyersFactory.setSkyuid(uid);
			appFlyersFactory.appFlyersStartTracking();
			appFlyersFactory.appFlyersLogin();
		}
		// The guest flag forwarded to the caller is always false, whatever the server reported.
		skyOnLoginListener.onLoginSuccess(uid, false, isAllowthridpay,sign,timestamp);
		GLog.d("isguest---->"+isguest);
	}

	@Override
	public void onLoginError(int errorCode, String msg) {
		skyOnLoginListener.onLoginError(errorCode,msg);
	}
	
	@Override
	public void onAutherReturn(ThirdUserInfo userInfo){
		thirdUserInfo=userInfo;
		// An empty or null user id stops here without sending a request or calling any listener.
		if(!TextUtils.isEmpty(userInfo.getUser_id()))
		doCommand();
	}
}
