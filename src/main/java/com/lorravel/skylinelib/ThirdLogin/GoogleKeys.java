package com.lorravel.skylinelib.ThirdLogin;

/**
 * The Google OAuth client of a product, used by the web sign-in. The values are placeholders, to
 * be replaced with the client registered for each product.
 */
public class GoogleKeys {
    public String CALLBACKURL;
    public String mAppid;
    public String mAppsecret;

    public GoogleKeys(int sdkProductId) {
        CALLBACKURL = "http://localhost/oauth2callback";
        mAppid = "YOUR_GOOGLE_CLIENT_ID_" + sdkProductId;
        mAppsecret = "YOUR_GOOGLE_CLIENT_SECRET_" + sdkProductId;
    }
}
