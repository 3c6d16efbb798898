/*
 * Single-method callback with no arguments; onFinish signals that the privacy step is done.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyOnShowPrivacyListenner {
    public void onFinish();
}
