/*
 * Submits a new order to the pay address under "submitorder" and hands the server's order id back
 * through SkyOnPayOrderRecordListener. Two doSubmitOrder overloads build the request body; the
 * longer one adds currency fields. onSuccess returns the order id along with the full response
 * data. Errors map to codes: 1 when orderid is missing, 2 on a JSON error, 3 when the request
 * fails and 4 when the body cannot be built.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdPaySubmitOrder extends CommandBase implements CmdListener{

    SkyOnPayOrderRecordListener skyOnPayOrderRecordListener;
    public CmdPaySubmitOrder(SkyOnPayOrderRecordListener skyOnPayOrderRecordListener){
        super(SkyAddress.PAYURL);
        this.skyOnPayOrderRecordListener = skyOnPayOrderRecordListener;
        setCommandName("submitorder");
        setCommandListener(this);
    }

    /**
     * The product id is sent under the key "denomination" and the price under "amount". The
     * caller's own price goes alongside them as "cpprice".
     */
    public void doSubmitOrder(String cporderid, String cpPrice, String price, String productid, String channel,String merpriv){
        JSONObject parJSON = new JSONObject();
        try {
            parJSON.put("cporderid", cporderid);
            parJSON.put("cpprice",cpPrice);
            parJSON.put("amount",price);
            parJSON.put("channel", channel);
            parJSON.put("denomination", productid);
            parJSON.put("merpriv", merpriv);
            setParJSONObject(parJSON);
            doCommand();
        } catch (JSONException e) {
            e.printStackTrace();
            GLog.d(e.getMessage());
            skyOnPayOrderRecordListener.SkyOnError(4);
        }
    }

    /**
     * Builds the same body as the shorter overload plus currency and currencycode. A null value
     * for any key leaves that key out, because org.json removes keys put with null.
     */
    public void doSubmitOrder(String cporderid, String cpPrice, String price, String productid, String channel ,String currency,String currencyCode,String merpriv){
        JSONObject parJSON = new JSONObject();
        try {
            parJSON.put("cporderid", cporderid);
            parJSON.put("cpprice", cpPrice);
            parJSON.put("amount", price);
            parJSON.put("channel", channel);
            parJSON.put("denomination", productid);
            parJSON.put("currency", currency);
            parJSON.put("currencycode", currencyCode);
            parJSON.put("merpriv", merpriv);
            setParJSONObject(parJSON);
            doCommand();
        } catch (JSONException e) {
            e.printStackTrace();
            GLog.d(e.getMessage());
            skyOnPayOrderRecordListener.SkyOnError(4);
        }
    }

    @Override
    void preprocessInfo(JSONObject result) {

    }

    @Override
    public void onError(int errCode, String errMsg) {
        this.skyOnPayOrderRecordListener.SkyOnError(3);
    }

    @Override
    public void onSuccess(JSONObject data, String msg) {
        GLog.d("checkorder data ---->"+data.toString());
        try {
            // Only the presence of orderid decides success. Its value is passed on as is, with the
            // whole response as data.
            if (data.has("orderid")){
                skyOnPayOrderRecordListener.SkyOnComplete(data.getString("orderid"),data);
            }else{
                skyOnPayOrderRecordListener.SkyOnError(1);
            }
        } catch (JSONException e) {
            skyOnPayOrderRecordListener.SkyOnError(2);
        }
    }
}
