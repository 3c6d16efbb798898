/*
 * Links the game's platform calls (Init, Login, Logout, UserInfo, Pay, Exit, Binding, Facebook,
 * CustomerService) to SkyGameSDK and SkyGooglePlay, and reports the SDK callbacks back through the
 * PlatformBase methods InitResult, LoginResult, LogoutResult, PayResult and SendCocosCommandMsg.
 * Init must run first: it creates both SDK objects and registers this instance as the login, bind
 * and init listener, and every other entry point uses those fields. Parameters come as a
 * String-to-Object map, and most values are turned into text with String.valueOf. Results come
 * back later through callbacks, for example Pay → payAsyn → a broadcast → OnPayComplete →
 * PayResult.
 */
package com.rennoro.platform;

import com.lorravel.skylinegppay.SkyGooglePlay;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnBindListenner;
import com.lorravel.skylinesdk.listener.SkyOnInitListenner;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.pay.listener.SkyOnPayListener;
import com.lorravel.skylinesdk.ui.fblike.FBlikeActivity;
import com.lorravel.skylinesdk.util.LoginType;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;

// 这个文件可以修改，但要保证接口与lua的一致。
public class PlatformInterface extends PlatformBase implements SkyOnLoginListener,SkyOnPayListener,SkyOnBindListenner,SkyOnInitListenner {

	/**
	 * Both fields stay null until Init assigns them.
	 */
	public SkyGameSDK skyGameSDK;
	public SkyGooglePlay skyGooglePlay;

    public PlatformInterface(){ System.out.println("$$$ PlatformInterface onCreate"); }

    @Override
    public void Init(Map<String, Object> params)
    {
    	System.out.println("$$$ PlatformInterface Init");

    	/****************************************sdk初始化代码开始*************************************************/
    	//step.1 初始化实例
        boolean ISTESTMODE = false;
        // Creates the instance in non-test mode. The listeners and the Google Play payment helper
        // are set up before initialize(this), which reports back through onInitSuccess or
        // onInitFailed.
        skyGameSDK = SkyGameSDK.getInstance(AppActivity.getInstance(), ISTESTMODE);
    	
        //step.2 设置登录监听
        skyGameSDK.setSkyOnLoginListener(this);

        //step.3 设置绑定监听
        skyGameSDK.setSkyOnBindListenner(this);

        //支付代码
        //step.4 初始化Google支付
        skyGooglePlay=new SkyGooglePlay(AppActivity.getInstance(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqSXSg/wAkdImE49vW+pNKKcjqKBHzCXNqujXTcGoOYVrnPMxL3ffr/hAteXnblNE3KK5oBZl9NM6MmKkz+7TQpixiKuYyGL5GzZR2RYqA3vhs9OUywpg4UP1ugbKk8aFEnhGOIAWuP0ZGJ5uPbOcDkQARX/pcgrba+oYzSfZjvuqYLiNqyq2cQny30B2QaJLO/rFhnj+N8sep/etTz74GIR86hPvWcSXBVktKcQSBI+wzYU+fA77KcSTD4hXPau/98qvpdWojqDI4eLSYC8fRX/rLi7GVfg3lYZAexn9Uc91KWW86HCshK53kR/q/qgqIBdAJ05O2QnIWgfA6QMFhwIDAQAB");

        //step.5 设置初始化的监听
        skyGameSDK.initialize(this);

    	/****************************************sdk初始化代码结束*************************************************/
    }

    @Override
    public void Login(Map<String, Object> params)
    {
    	System.out.println("$$$ PlatformInterface Login");
        // With no loginStyle key it asks the SDK to log in automatically through newLogin(true).
        if(!params.containsKey("loginStyle")) {
        	System.out.println("$$$ loginStyle autoLogin");
                skyGameSDK.newLogin(true);
        }
        else
        {
        	// The value is cast to Long, so the game must pass a long here. 1 is guest, 2 is
        	// Google and 3 is Facebook; any other number starts no login, so no LoginResult comes
        	// back.
        	long loginStyle = (Long)params.get("loginStyle");
        	System.out.println("$$$ loginStyle=" + loginStyle);
        	/****************************************登录代码开始*****************************************************/
            if (1 == loginStyle) {
                skyGameSDK.loginWithType(LoginType.GUEST);
            } else if (2 == loginStyle) {
                skyGameSDK.loginWithType(LoginType.GOOGLE);
            } else if (3 == loginStyle){
            	skyGameSDK.loginWithType(LoginType.FACEBOOK);
            }

        	/*******************************************登录代码结束****************************************************/
        }
    }

    @Override
    public void Logout()
    {
    	System.out.println("$$$ PlatformInterface logOUt");
        skyGameSDK.signout();
        // Reports the logout right after signout() with an empty message, without waiting for any
        // SDK callback.
        LogoutResult("", null);
    }

    @Override
    public void UserInfo(Map<String, Object> params)
    {
    	System.out.println("$$$ PlatformInterface UserInfo");
        for ( Map.Entry<String,Object> entry : params.entrySet()) {
            System.out.println("Platform UserInfo param "+ entry.getKey() + " = " + entry.getValue());
        }


        // The type is compared as text, so a Long 9 and the string "9" both match, since
        // String.valueOf(9L) is "9".
        if(String.valueOf(params.get("type")).equals("9"))
        {//引导结束
        	System.out.println("$$$ GuideFinish");
        	// Arguments go in the order sluserid, server, role, level; sluserid is the same key
        	// that onLoginSuccess hands to the game.
        	skyGameSDK.appUserValid(String.valueOf(params.get("sluserid")),String.valueOf(params.get("gameServerID")),
        			String.valueOf(params.get("gameRoleID")),String.valueOf(params.get("gameLevel")));
     
        }
        else
        {
        	System.out.println("$$$ setUserInfo");
        	/*****************************************************发送用户信息开始*************************************************/
        	skyGameSDK.setUserInfo(String.valueOf(params.get("gameServerID")), String.valueOf(params.get("gameLevel")), 
        			String.valueOf(params.get("gameRoleID")), String.valueOf(params.get("gameRoleName")), 
        			String.valueOf(params.get("gameAccountId")), String.valueOf(params.get("gameVipLv")));
        	/*****************************************************发送用户信息结束*************************************************/
        }
    }

    @Override
    public void Pay(Map<String, Object> params)
    {
    	System.out.println("$$$ PlatformInterface Pay");
        for ( Map.Entry<String,Object> entry : params.entrySet()) {
            System.out.println("Platform set pay param "+ entry.getKey() + " = " + entry.getValue());
        }

    	/*****************************************************支付开始**************************************************/
        skyGooglePlay.payAsyn(String.valueOf(params.get("cporderid")),
                  		String.valueOf(params.get("productId")),
                  		String.valueOf(params.get("price")),
                  		String.valueOf(params.get("merpriv")),this);

	  	/*****************************************************支付结束**************************************************/
    }

    @Override
    public void Exit()
    {
    	// The SDK exit runs before the base class exit.
    	skyGameSDK.onExit();
    	super.Exit();
    	System.out.println("$$$ super.Exit()");
    }

    //////////////下面的是SkySDK对外的接口。///////////////

    /////INIT SkyOnInitListenner Start//////
    @Override
    public void onInitFailed(String msg) {
		System.out.println("$$$ onInitFailed msg:"+msg);
		// Failure is shown by a non-empty message with null params.
		InitResult("init failed msg:" + msg, null);
    }

    @Override
	public void onInitSuccess(boolean hasHistory) {
		System.out.println("$$$ onInitSuccess hasHistory:"+hasHistory);

		Map<String, Object> params = new HashMap<String, Object>();
		// platSupport is a bitmask: ORing the three flags tells the game that logout, exit and
		// guest login are supported.
		long platSupport=0L;
		platSupport |= PlatformSupport_Logout;
		platSupport |= PlatformSupport_Exit;
		platSupport |= PlatformSupport_Guest;
		params.put("platSupport",platSupport);
		params.put("platName","skylineGlobal");
		// autoLogin is sent as the text "true" or "false", taken from whether the SDK has a login
		// history.
		String autoLogin = hasHistory? "true": "false";
		params.put("autoLogin",autoLogin);
		InitResult("",params);
	}
	/////INIT SkyOnInitListenner END //////
    
    ///////SkyOnBindListenner START  ///////
	@Override
	public void OnCancel() {
		
		 // Binding cancel and binding error are only logged; nothing is sent to the game.
		 System.out.println("$$$ binding OnCancel");
	}

	@Override
	public void OnError(String errorMsg) {
		 System.out.println("$$$ binding OnError msg:"+errorMsg);
	}

	@Override
	public void OnSuccess(boolean isGuest) {
		 System.out.println("$$$ binding OnSuccess isGuest:"+isGuest);
		 // The same command is sent whether or not the account was a guest.
		 SendCocosCommandMsg("binding_success");//////绑定成功
	}
///////SkyOnBindListenner END ///////

	
	///////SkyOnPayListener START  ///////
	@Override
	public void OnPayComplete(int payResult) {
		 System.out.println("$$$ OnSuccess payResult:"+payResult);
		// Code 0 gives an empty message, which means success. Codes 1 (failed) and 2 (cancel) both
		// give the same failure text, so the game cannot tell a cancel from a failure.
		if(payResult == 0)
		{//支付成功
			PayResult("", null);
		}
		else
		{
			PayResult("支付失败", null);
		}
	}
	///////SkyOnPayListener END ///////
	
	
	
	///////SkyOnLoginListener START ///////
	@Override
	public void onLoginError(int code, String msg) {
		System.out.println("$$$ onLoginError code:"+code+" msg:"+msg);
		LoginResult("login failed code:" + code + " msg:" + msg, null);
	}

	@Override
	public void onLoginSuccess(String uid, boolean isGuest, boolean isAllowthirdpay, String sign,String timestamp) {
		 System.out.println("$$$ onLoginSuccess uid:"+uid+" isGuest:"+isGuest+" isAllowthirdpay:"+isAllowthirdpay+" timestamp:"+timestamp+" sign:"+sign);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sluserid",uid);
		params.put("timestamp",timestamp);
		params.put("sign",sign);
		// isguest is sent as the integer 1 or 0 and not as a boolean.
		params.put("isguest",isGuest ? 1:0);
		LoginResult("", params);
	}
	///////SkyOnLoginListener END ///////

	@Override
	public void Binding() {
        System.out.println("$$$ Binding");   
        // The bind result comes back through OnSuccess, OnError or OnCancel, because Init
        // registered this instance as the bind listener.
        skyGameSDK.bindguest();
	}

	@Override
	public void Facebook() {
		System.out.println("$$$ Facebook");

	     skyGameSDK.showFBpage(new FBlikeActivity.SkyFBpageListener() {
				@Override
				public void onSuccess(String type) {
					System.out.println("$$$ Facebook onSuccess "+type);
					// Success sends "facebook_" followed by the type the SDK reports; failure and
					// cancel are only logged.
					SendCocosCommandMsg("facebook_"+type);
				}
				@Override
				public void onFailed(String errorMsg) {
					System.out.println("$$$ Facebook onFailed "+errorMsg);
				}
				@Override
				public void onCanceled() {
					System.out.println("$$$ Facebook onCanceled");
				}
			});
	}

	@Override
	public void CustomerService(Map<String, Object> params) {
        System.out.println("$$$ PlatformInterface CustomerService");
        for ( Map.Entry<String,Object> entry : params.entrySet()) {
            System.out.println("Platform CustomerService param "+ entry.getKey() + " = " + entry.getValue());
        }
    
        // Reads the title, content and address keys; a missing key becomes the text "null" through
        // String.valueOf.
        skyGameSDK.sendCustomEmail(String.valueOf(params.get("title")),String.valueOf(params.get("content")),String.valueOf(params.get("address")));     
	} 

}
