/*
 * Callback that reports a payment outcome as one int, such as a PayResult code.
 */
package com.lorravel.skylinesdk.pay.listener;

public interface SkyOnPayListener {

    public void OnPayComplete(int PayResult);

}
