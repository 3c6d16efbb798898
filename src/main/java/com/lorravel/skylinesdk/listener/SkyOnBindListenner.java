/*
 * Callback for a bind flow: success with a guest flag, error text, or cancel.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyOnBindListenner {
    public void OnSuccess(boolean isGuest);

    public void OnError(String error);

    public void OnCancel();
}
