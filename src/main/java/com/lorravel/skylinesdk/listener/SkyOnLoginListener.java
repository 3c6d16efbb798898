/*
 * Callback for login: success passes uid, guest flag, isAllowthridpay, sign and timestamp; failure
 * passes a code and message.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyOnLoginListener {

    public void onLoginSuccess(String uid,
                               boolean isGuest, boolean isAllowthridpay,String sign,String timestamp);

    public void onLoginError(int resultCode ,String msg);

}
