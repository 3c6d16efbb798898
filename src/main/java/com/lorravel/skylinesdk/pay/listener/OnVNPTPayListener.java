/*
 * Payment channel callback: completion yields an order id and URL, and failure yields an error
 * code.
 */
package com.lorravel.skylinesdk.pay.listener;

public interface OnVNPTPayListener {
    /**
     * VNPT支付完成
     */
    public void SkyOnComplete(String orderid, String url);

    /**
     * 支付失败，错误
     */
    public void SkyOnError(int Errorcode);
}
