package com.lorravel.skylinesdk.listener;

public interface SkyOnLoginListener {

    public void onLoginSuccess(String playerId,
                               boolean isAutoLogin, boolean isAdult,String AccessToken,String myNick);

    public void onLoginError(int resultCode ,String msg);

}
