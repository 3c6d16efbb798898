/*
 * Callback for order server calls: success passes the order id and the full JSON response, while
 * an error passes only an int code.
 */
package com.lorravel.skylinesdk.pay.listener;

import org.json.JSONObject;

public interface SkyOnPayOrderRecordListener {
    /**
     * 服务器返回成功
     */
    public void SkyOnComplete( String SkyOrder,JSONObject response);

    /**
     * 服务器返回错误
     */
    public void SkyOnError(int Errorcode);
}
