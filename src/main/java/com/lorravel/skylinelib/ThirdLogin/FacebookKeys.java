package com.lorravel.skylinelib.ThirdLogin;

/**
 * The Facebook app of a product, used by the web sign-in. The values are placeholders, to be
 * replaced with the app registered for each product.
 */
public class FacebookKeys {
    public String CALLBACKURL;
    public String mAppid;
    public String mAppsecret;
    public String appToken;

    public FacebookKeys(int sdkProductId) {
        CALLBACKURL = "http://localhost/facebookcallback";
        mAppid = "YOUR_FACEBOOK_APP_ID_" + sdkProductId;
        mAppsecret = "YOUR_FACEBOOK_APP_SECRET_" + sdkProductId;
        appToken = "YOUR_FACEBOOK_APP_TOKEN_" + sdkProductId;
    }
}
