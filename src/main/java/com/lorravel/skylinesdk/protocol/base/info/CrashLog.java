/*
 * Stores one crash log string, RC4-encrypted, under a single key in its own private
 * SharedPreferences file, and reads it back decrypted. Each saveLog overwrites the previous log.
 * getLog returns an empty string when none is stored, and clear empties the whole file.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public class CrashLog
{

    // crashlog
    private static final String ShareKey = "skylinecrash";

    /**
     * save and read must use the same key, or stored logs decrypt to unreadable text.
     */
    private static String RC4_KEY = "skycrashlog";

    public CrashLog()
    {

    }

    public static SharedPreferences getShareUserPreferences()
    {
        return SkyGameSDK.context.getSharedPreferences(SkyUiUtils.SharedPreferences_skyline_crashlog, Context.MODE_PRIVATE);
    }

    public static void saveLog(String logdata)
    {
        save(ShareKey, logdata);
    }

    public static String getLog()
    {
        return read(ShareKey);
    }

    /**
     * A null value throws at getBytes. commit writes synchronously before returning.
     */
    private static void save(String key, String value)
    {
        GLog.d("save: " + key + "=" + value);
        SharedPreferences userPreferences = getShareUserPreferences();
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString(key, RC4.encry_RC4_string(value.getBytes(), RC4_KEY));
        editor.commit();
    }

    public static void clear()
    {
        SharedPreferences userPreferences = getShareUserPreferences();
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.clear();
        editor.commit();
    }

    private static String read(String key)
    {
        SharedPreferences userPreferences = getShareUserPreferences();
        String tValue = userPreferences.getString(key, "");
        // An absent key yields the empty default, which is returned as is rather than decrypted.
        if (!tValue.equals(""))
        {
            tValue = RC4.decry_RC4(tValue, RC4_KEY);
        }
        else
        {
            tValue = "";
        }
        GLog.d("read: " + key + "=" + tValue);
        return tValue;
    }
}
