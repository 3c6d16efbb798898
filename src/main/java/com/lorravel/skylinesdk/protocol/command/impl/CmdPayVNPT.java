/*
 * Requests a pre-order from the pay address under "vnptepay/preorder" and hands back both an order
 * id and a URL through OnVNPTPayListener. The error codes match the other pay commands: 1 when
 * either key is missing, 2 on a JSON error, 3 when the request fails and 4 when the body cannot be
 * built.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.pay.listener.OnVNPTPayListener;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdPayVNPT extends CommandBase implements CmdListener {

    OnVNPTPayListener onVNPTPayListener;
    public CmdPayVNPT(OnVNPTPayListener onVNPTPayListener){
        super(SkyAddress.PAYURL);
        this.onVNPTPayListener = onVNPTPayListener;
        setCommandName("vnptepay/preorder");
        setCommandListener(this);
    }

    /**
     * islandscape is sent as a string, not a boolean, together with the caller's order id and
     * merpriv data.
     */
    public void doSubmitOrder(String cporderid, String merpriv,String islandscape){
        JSONObject parJSON = new JSONObject();
        try {
            parJSON.put("cporderid", cporderid);
            parJSON.put("merpriv",merpriv);
            parJSON.put("islandscape",islandscape);
            setParJSONObject(parJSON);
            doCommand();
        } catch (JSONException e) {
            e.printStackTrace();
            GLog.d(e.getMessage());
            onVNPTPayListener.SkyOnError(4);
        }
    }

    @Override
    void preprocessInfo(JSONObject result) {

    }

    @Override
    public void onError(int errCode, String errMsg) {
        this.onVNPTPayListener.SkyOnError(3);
    }

    @Override
    public void onSuccess(JSONObject data, String msg) {
        try {
            // Both orderid and url must be present; a response with only one of them counts as
            // error 1.
            if (data.has("orderid")&&data.has("url")){
                onVNPTPayListener.SkyOnComplete(data.getString("orderid"),data.getString("url"));
            }else{
                onVNPTPayListener.SkyOnError(1);
            }
        } catch (JSONException e) {
            onVNPTPayListener.SkyOnError(2);
        }
    }
}
