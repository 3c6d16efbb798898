/*
 * Callback for a verify step: success with no data, or failure with a message.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyVertifyListenner {
    public void onSuccess();

    public void onFailed(String msg);
}
