/*
 * Sends a log text to the request address under "reporterr" and acts as its own listener. The
 * outcome is only written to the debug log, so callers get no result back.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdReportErr extends CommandBase implements CmdListener
{

    public CmdReportErr() {
        super(SkyAddress.REQUESTURL);
        setCommandName("reporterr");
        setCommandListener(this);
    }

    public void doReportErr(String logData){
        JSONObject parJSON = new JSONObject();
        try {
            parJSON.put("errorinfo", logData);
            setParJSONObject(parJSON);
            // Unlike the pay record commands, this call passes false to doCommand.
            doCommand(false);
        } catch (JSONException e) {
            e.printStackTrace();
            GLog.d(e.getMessage());
        }
    }

    @Override
    void preprocessInfo(JSONObject result) {

    }

    @Override
    public void onError(int errCode, String errMsg) {
        // A failure is only logged; the report is not retried.
        GLog.d("上报Crash失败");
    }

    @Override
    public void onSuccess(JSONObject data, String msg) {
        GLog.d("上报Crash成功");
    }
}
