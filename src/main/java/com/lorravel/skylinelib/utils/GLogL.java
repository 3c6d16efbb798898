package com.lorravel.skylinelib.utils;

import android.util.Log;

import com.lorravel.skylinesdk.SkyGameSDK;

/**
 * The library's twin of com.lorravel.skylinesdk.util.GLog: logs only in debug mode.
 */
public final class GLogL {
    private static final boolean ISDEBUGMODE = SkyGameSDK.DEBUGMODE;

    public static void d(String msg) {
        if (ISDEBUGMODE) {
            Log.d("skyline", msg == null ? "null" : msg);
        }
    }
}
