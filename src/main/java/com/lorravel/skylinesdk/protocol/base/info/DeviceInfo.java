/*
 * Collects device details into one shared instance and exposes them through getters and a JSON
 * object. The constructor reads the Android ID, SDK level and screen size through the context
 * captured when the instance is built. If that context is null, initData's catch leaves those
 * fields at their defaults. Country and language are taken from the default locale at that moment
 * and are never refreshed. setIdfa and iniIMEI are the only members that change a field
 * afterwards.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo
{
    private static DeviceInfo instance = null;
    String macAddr = "";
    String pbStatus = "";
    String imei = "";
    String model = "";
    String devToken = "";

    String imsi = "";
    String dvid = ""; // 设备号

    int width = 0;
    int height = 0;
    /**
     * Declared before language because field initializers run in order and language() reads
     * countryCode. For example, locale zh_CN gives 'cn' here.
     */
    String countryCode = Locale.getDefault().getCountry().toLowerCase();
    String language = language();
    String idfa = "";//广告号

    String osName = "android";
    String osVersion = "";
    String dtn = "";

    String andorid_id="";//android 系统自己生成的id

    /**
     * Taken from the SDK's static context when the instance is built, before the constructor body
     * runs initData.
     */
    android.content.Context context = SkyGameSDK.context;

    private DeviceInfo()
    {
        initData();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, and initData runs once.
     */
    public static synchronized DeviceInfo getInstance()
    {
        if (instance == null)
        {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String getMacAddr()
    {
        return macAddr;
    }

    public String getPbStatus()
    {
        return pbStatus;
    }

    public String getImei()
    {
        return imei;
    }

    public String getModel()
    {
        return model;
    }

    public String getDevToken()
    {
        return devToken;
    }

    public String getImsi()
    {
        return imsi;
    }

    public String getDvid()
    {
        return dvid;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getLanguage()
    {
        return language;
    }

    public String getIdfa()
    {
        return idfa;
    }

    public void setIdfa(String idfa)
    {
        this.idfa = idfa;
        GLog.d("getidfa set idfa "+idfa);
    }

    public String getAndorid_id()
    {
        return andorid_id;
    }

    public String getOsName()
    {
        return osName;
    }

    public String getOsVersion()
    {
        return osVersion;
    }

    public String getDtn()
    {
        return dtn;
    }

    public JSONObject toJSON()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("macaddr", macAddr);
            json.put("pbstatus", pbStatus);
            json.put("imei", imei);
            json.put("model", model);
            json.put("devtoken", devToken);
            json.put("imsi", imsi);
            json.put("dvid", dvid);
            json.put("android_id", andorid_id);
            // Width and height are sent as strings, not numbers.
            json.put("width", "" + width);
            json.put("height", "" + height);
            json.put("countrycode", countryCode);
            json.put("language", language);
            json.put("idfa", idfa);
            json.put("osname", osName);
            json.put("osversion", osVersion);
            json.put("dtn", dtn);
        } catch (JSONException e)
        {
            e.printStackTrace();
            GLog.d(e.getMessage());
        }
        return json;
    }

    /**
     * Ignores its argument and always returns an empty string.
     */
    public String getWifiMac(Context context)
    {
        return "";
    }

    /**
     * 取手机Mac地址
     *
     * @return 地址或null
     */
    public String getMac()
    {
        // Runs cat on the wlan0 address file in a child process and returns its first output line,
        // trimmed. No output or an IOException gives null.
        String macSerial = null;
        String line = "";
        try
        {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // The loop ends after the first non-null line, or at once if the first read already
            // returns null.
            for (; null != line;)
            {
                line = input.readLine();
                if (line != null)
                {
                    macSerial = line.trim();
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Sets imei to an empty string, as initData also does.
     */
    public void iniIMEI()
    {
        imei = "";
    }

    /**
     * Maps Chinese to script tags by country: zh with 'cn' gives 'zh-hans', and zh with any other
     * country, e.g. 'tw', gives 'zh-hant'. Other languages such as 'en' pass through unchanged.
     */
    private String language()
    {
        String retValue = Locale.getDefault().getLanguage();
        if (retValue.equals("zh"))
        {
            if (countryCode.equals("cn"))
            {
                retValue = "zh-hans";
            }
            else
            {
                retValue = "zh-hant";
            }
        }
        return retValue;
    }

    private void initData()
    {
        try
        {
            andorid_id=android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            GLog.d("android id ---->"+andorid_id);
            // SDK_INT is stored as its decimal text, e.g. '30'.
            osVersion = String.valueOf(Build.VERSION.SDK_INT);
            osVersion = osVersion == null ? "" : osVersion;

            DisplayMetrics dm = new DisplayMetrics();
            dm = context.getApplicationContext().getResources().getDisplayMetrics();
            // Width and height are pixel sizes from the application resources' display metrics.
            width = dm.widthPixels;
            height = dm.heightPixels;
            dvid = "";
            imei = "";

        } catch (Exception e)
        {
            // Any failure is logged, and fields not yet assigned keep their defaults; for example,
            // width and height stay 0.
            e.printStackTrace();
            GLog.d(e.getMessage());
        }
    }

}
