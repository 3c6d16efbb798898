/*
 * Callback for an extends operation: success, or failure with a result code and message.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyExtendsListenner {
    public void onSuccess();

    public void onFailed(int ResultCode, String msg);
}
