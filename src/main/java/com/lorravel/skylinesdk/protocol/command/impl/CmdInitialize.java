/*
 * Sends an "initialize" request to the account address as soon as the object is built, then copies
 * the server's answer into shared state. The ServiceInfo singleton receives the game status and,
 * when the data is complete, the device identity fields. Static fields on SkyGameSDK receive the
 * third-party pay flag, the announcement URL and the agreement time. Each optional key is read in
 * its own try block, so one malformed key does not stop the others from being read.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import android.text.TextUtils;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdInitialize extends CommandBase
{

    /**
     * Creating the object is what sends the request. The listener and the null parameter object
     * are set first, so both are in place before doCommand runs.
     */
    public CmdInitialize(CmdListener commandListener) {
        super(SkyAddress.ACCOUNTURL);
        setCommandName("initialize");
        setCommandListener(commandListener);
        setParJSONObject(null);
        doCommand();
    }

    @Override
    void preprocessInfo(JSONObject result){
        GLog.d("init result---->" + result.toString());
        ServiceInfo serviceInfo = ServiceInfo.getInstance();
        // optString yields an empty string when gamestatus is missing, so every init overwrites
        // the stored status, even when the key is absent.
        serviceInfo.setGamestatus(result.optString("gamestatus"));
        if(result.has("initinfo")){
            try {
                JSONObject initinfo = result.getJSONObject("initinfo");
                GLog.d("initinfo"+initinfo.toString());
                // Identity is stored and saved only when all four keys are present; a partial
                // initinfo leaves the stored values untouched. The guest id is set to the same uid
                // as the uid itself.
                if(initinfo.has("dvk")&&initinfo.has("dvkmask")&&initinfo.has("uid")&&initinfo.has("activetime")){
                    serviceInfo.setActiveTime(initinfo.getString("activetime"));
                    serviceInfo.setDvk(initinfo.getString("dvk"));
                    serviceInfo.setUid(initinfo.getString("uid"));
                    serviceInfo.setGuestid(initinfo.optString("uid"));
                    serviceInfo.save();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                GLog.d(e.getMessage());
            }
        }

        // When the key is absent, the flag keeps its previous value. Any value other than "1", for
        // example "0" or "true", turns the flag off.
        if(result.has("allowthridpay")){
            try {
                if ((result.getString("allowthridpay").equals("1"))){
                    SkyGameSDK.isAllowthridpay = true;
                }else {
                    SkyGameSDK.isAllowthridpay = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (result.has("announcement_url")){
            try {
                SkyGameSDK.notice_url = result.getString("announcement_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (result.has("agreetime")){
            try {
                String agreetime = result.getString("agreetime");
                // An empty agreetime is ignored, so a previously stored time is not cleared.
                if (!TextUtils.isEmpty(agreetime)){
                    SkyGameSDK.agreetime = agreetime;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
