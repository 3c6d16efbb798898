/*
 * Single-method callback with no arguments; onFinish signals that a notice is done.
 */
package com.lorravel.skylinesdk.pay.listener;

public interface SkyOnNoticeListener {
    public void onFinish();
}
