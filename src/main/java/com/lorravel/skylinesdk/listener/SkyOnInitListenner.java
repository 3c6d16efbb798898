/*
 * Callback for initialization: success with a flag, or failure with a message.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyOnInitListenner {
    public void onInitSuccess(boolean success);

    public void onInitFailed(String message);
}
