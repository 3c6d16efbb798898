/*
 * Single-method callback with no arguments; onFinish signals that the end page step is done.
 */
package com.lorravel.skylinesdk.listener;

public interface SkyOnShowEndPageListenner {
    public void onFinish();
}
