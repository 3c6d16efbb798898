/*
 * Asks the pay address for the status of one order and reports it through
 * SkyOnPayOrderRecordListener. onSuccess passes on the status string together with the full
 * response. Failures map to numeric codes: 1 for a missing orderstatus key, 2 for a JSON error, 3
 * for a failed request and 4 for a body that cannot be built.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdOrderstatus extends CommandBase implements CmdListener{
    SkyOnPayOrderRecordListener skyOnPayOrderRecordListener;

    public CmdOrderstatus(SkyOnPayOrderRecordListener skyOnPayOrderRecordListener) {
        super(SkyAddress.PAYURL);
        this.skyOnPayOrderRecordListener = skyOnPayOrderRecordListener;
        setCommandName("orderstatus");
        setCommandListener(this);
    }

    /**
     * The order id is the only parameter. A null id leaves the key out, because org.json removes a
     * key that is put with null.
     */
    public void doOrderstatus(String orderid){
        JSONObject parJSON = new JSONObject();
        try {
            parJSON.put("orderid", orderid);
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
        try {
            // A response without orderstatus is treated as error 1 rather than as an empty status.
            if (data.has("orderstatus")){
                skyOnPayOrderRecordListener.SkyOnComplete(data.getString("orderstatus"),data);
            }else{
                skyOnPayOrderRecordListener.SkyOnError(1);
            }
        } catch (JSONException e) {
            skyOnPayOrderRecordListener.SkyOnError(2);
        }
    }
}
