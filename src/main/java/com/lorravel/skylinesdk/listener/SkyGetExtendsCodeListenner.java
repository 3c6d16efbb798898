/*
 * Callback that delivers an extends code string on success, or a result code and message on
 * failure.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyGetExtendsCodeListenner {
    public void OnSuccess(String extendsCode);

    public void onFailed(int ResultCode, String msg);
}
