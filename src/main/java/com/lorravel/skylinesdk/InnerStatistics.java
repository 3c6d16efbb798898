/*
 * Builds small JSON payloads for internal statistics and passes each one to a new CmdStatisticsEx
 * under a fixed event name. Every value except formname is turned into a string first. A
 * JSONException is printed and logged, and that event is then not sent.
 */
package com.lorravel.skylinesdk;

import com.lorravel.skylinesdk.protocol.command.impl.CmdStatisticsEx;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

//内部统计数据
public class InnerStatistics {
    //充值完成
    public static void onPayFinish(String channel, long timelen,int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Concatenating with an empty string turns a null channel into the text null rather
            // than leaving the key out.
            jsonObject.put("channel", channel + "");
            jsonObject.put("timelen", timelen + "");
            jsonObject.put("result", result+"");
            new CmdStatisticsEx().doEvent("inner_payfinish", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            GLog.d(e.getMessage());
        }
    }
    public  static void onUiStayTime(String formname,long timelen)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("formname",formname);
            jsonObject.put("timelen", timelen + "");
            new CmdStatisticsEx().doEvent("inner_uistaytime",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            GLog.d(e.getMessage());
        }
    }
}
