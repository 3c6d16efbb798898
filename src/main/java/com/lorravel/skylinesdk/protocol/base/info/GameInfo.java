/*
 * Reads the app's version and its SDK settings from the manifest once, when the shared instance is
 * first requested, and exposes them through getters and a JSON object. The context comes from
 * SkyGameSDK.context when the instance is built. A failure while reading shows a long toast, and
 * any field not yet read keeps its default.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.ToastBase;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo
{
    private static GameInfo instance = null;
    String appId = "";
    String appKey = "";
    String companyId = "";
    String channelId = "";
    String gameVersionName = "";
    int gameVersionCode = 0;
    Context context = SkyGameSDK.context;

    private GameInfo()
    {
        iniData();
    }

    public static synchronized GameInfo getInstance()
    {
        if (instance == null)
        {
            instance = new GameInfo();
        }
        return instance;
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppKey()
    {
        return appKey;
    }

    public String getCompanyId()
    {
        return companyId;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public String getGameVersionName()
    {
        return gameVersionName;
    }

    public int getGameVersionCode()
    {
        return gameVersionCode;
    }

    private void iniData()
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES);
            // GET_META_DATA is needed for metaData to be filled. With no meta-data entries it is
            // null, and the next reads throw into the catch.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            gameVersionName = info.versionName;
            gameVersionCode = info.versionCode;
            // getString gives null when the key is absent or holds a non-string value, such as a
            // number written in the manifest.
            appId = appInfo.metaData.getString("skyline_appid");
            appKey = appInfo.metaData.getString("skyline_appkey");
            // getInt returns 0 for a missing key, so 0 is treated as not configured and stored as
            // an empty string; e.g. 12 becomes '12'.
            int icpid = appInfo.metaData.getInt("skyline_companyid");
            if (icpid == 0)
            {
                companyId = "";
            } else
            {
                companyId = Integer.toString(icpid);
            }

            int tChannelid=appInfo.metaData.getInt("skyline_channelid");
            if(tChannelid==0)
            {
                channelId="";
            }else
            {
                channelId=Integer.toString(tChannelid);
            }
        } catch (Exception e)
        {
            // The message includes the exception text, so a wrong meta-data setup shows on screen.
            ToastBase.makeText(context, "metaData 的游戏参数配置信息不正确！ " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public JSONObject toJSON()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("appid", appId);
            json.put("appkey", appKey);
            json.put("companyid", companyId);
            json.put("channelid", channelId);
            json.put("gameversionname", gameVersionName);
            // The version code is sent as a string.
            json.put("gameversioncode", "" + gameVersionCode);
        } catch (JSONException e)
        {
            e.printStackTrace();
            GLog.d(e.getMessage());
        }
        return json;
    }
}
