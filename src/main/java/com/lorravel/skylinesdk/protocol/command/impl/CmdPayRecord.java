/*
 * Reports a completed purchase to the pay address under "payrecord" and keeps the same
 * "start"/"end" id trail in the "exit" preferences as the KR variant. An id is appended to start
 * before sending and to end after the server confirms it. Here both values are read once in the
 * constructor and reused, so every write on an instance builds on the value captured at
 * construction.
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

public class CmdPayRecord extends CommandBase implements CmdListener{

    SkyOnPayOrderRecordListener skyOnPayOrderRecordListener;
    String skylineorderid = "";
    private Context context = SkyGameSDK.context;
    private SharedPreferences sharedPreferences;
    String start ;
    String end ;

    public CmdPayRecord(SkyOnPayOrderRecordListener skyOnPayOrderRecordListener){
        super(SkyAddress.PAYURL);
        this.skyOnPayOrderRecordListener = skyOnPayOrderRecordListener;
        setCommandName("payrecord");
        setCommandListener(this);
        sharedPreferences = context.getSharedPreferences("exit", Context.MODE_PRIVATE);
        start = sharedPreferences.getString("start", "");
        end = sharedPreferences.getString("end", "");
    }


    public void doPayRecord(String payid, String skylineorderid , String amount ,String productid,String purchaseToken,String bundleid){
        this.skylineorderid = skylineorderid;
        // Appends to the start value read at construction. With start "A", a call for "B" stores
        // "A-B", and a later call for "C" on the same instance stores "A-C".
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
            // A null or empty bundle id is replaced by the app's package name.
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
        // Every request failure is reduced to code 3; the server's error code and message are not
        // passed on.
        this.skyOnPayOrderRecordListener.SkyOnError(3);
    }

    @Override
    public void onSuccess(JSONObject data, String msg) {
        // Appends to the end value read at construction, using the same "-" joining as start.
        if ("".equals(end)){
            sharedPreferences.edit().putString("end",skylineorderid).commit();
        }else {
            String endbuilding = end +"-" +skylineorderid;
            sharedPreferences.edit().putString("end",endbuilding).commit();
        }
        this.skyOnPayOrderRecordListener.SkyOnComplete("", null);
    }
}
