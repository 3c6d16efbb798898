package com.lorravel.skylinesdk.listener;

public interface SkyGetExtendsCodeListenner {
    public void OnSuccess(String KRCODE);

    public void onFailed(int ResultCode, String msg);
}
