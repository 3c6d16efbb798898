/*
 * Reports a completed purchase to the KR record address and keeps a local trail of order ids in
 * the "exit" preferences file. Each id is appended to "start" before the request is sent and to
 * "end" only after the server confirms it. Comparing the two lists therefore shows which orders
 * were sent but never confirmed. Results reach the caller through SkyOnPayOrderRecordListener:
 * code 4 when the request body cannot be built, and code 3 when the request fails.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdKrPayRecord extends CommandBase implements CmdListener {

    SkyOnPayOrderRecordListener skyOnPayOrderRecordListener;
    /**
     * Holds the id from the latest doPayRecord call. onSuccess appends this value, so if two calls
     * overlap on one instance, the id recorded is whichever was set last.
     */
    String skylineorderid = "";
    private Context context = SkyGameSDK.context;
    private SharedPreferences sharedPreferences;
    String start ;
    String end ;

    public CmdKrPayRecord(SkyOnPayOrderRecordListener skyOnPayOrderRecordListener){
        super(SkyAddress.KRRECORDURL);
        this.skyOnPayOrderRecordListener = skyOnPayOrderRecordListener;
        setCommandName("record");
        setCommandListener(this);
        sharedPreferences = context.getSharedPreferences("exit", Context.MODE_PRIVATE);
        // Read again before each write, so that ids written since then are kept.
        start = sharedPreferences.getString("start", "");
        end = sharedPreferences.getString("end", "");
    }
    public void doPayRecord(String payid, String skylineorderid , String amount ,String productid,String purchaseToken,String bundleid){
        this.skylineorderid = skylineorderid;
        start = sharedPreferences.getString("start", "");
        // Ids are joined with "-": with start "A" and id "B", the stored value becomes "A-B".
        // commit writes the value before the request goes out.
        if ("".equals(start)){
            sharedPreferences.edit().putString("start",skylineorderid).commit();
        }else {
            String starbuilding = start +"-" +skylineorderid;
            sharedPreferences.edit().putString("start",starbuilding).commit();
        }
        JSONObject parJSON = new JSONObject();
        try {
            parJSON.put("payid", payid);
            parJSON.put("skylineorderid", skylineorderid);
            parJSON.put("realamout",amount);
            parJSON.put("productid",productid);
            parJSON.put("receipt",purchaseToken);
            // A null or empty bundle id falls back to the app's package name.
            parJSON.put("bundleid",(bundleid==null||bundleid.equals(""))?SkyGameSDK.context.getPackageName():bundleid);
            setParJSONObject(parJSON);
            doCommand(true);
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
        // Reads end again so that entries written since construction are kept, then appends the
        // confirmed id with the same "-" joining as start.
        end = sharedPreferences.getString("end", "");
        if ("".equals(end)){
            sharedPreferences.edit().putString("end",skylineorderid).commit();
        }else {
            String endbuilding = end +"-" +skylineorderid;
            sharedPreferences.edit().putString("end",endbuilding).commit();
        }
        // Success is reported with an empty order string and no data.
        this.skyOnPayOrderRecordListener.SkyOnComplete("", null);
    }
}
