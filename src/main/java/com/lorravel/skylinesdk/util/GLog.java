/*
 * Debug-only wrappers around android.util.Log that write nothing unless the SDK debug flag is set.
 */
package com.lorravel.skylinesdk.util;

import android.util.Log;

import com.lorravel.skylinesdk.SkyGameSDK;

public final class GLog {
    private static final String DEFAULT_NAME = "skyline";
    /**
     * Copied once when the class loads, so later changes to the SDK flag have no effect here.
     */
    private static final boolean ISDEBUGMODE = SkyGameSDK.DEBUGMODE;

    public static void i(String tag, String msg) {
        if (ISDEBUGMODE) {
            Log.i(tag, msg);
        }
    }

    public static void d(String msg) {
        // Only this overload swaps a null message for the text "null" and uses the default tag.
        d(DEFAULT_NAME, msg == null ? "null" : msg);
    }

    public static void d(String tag, String msg) {
        if (ISDEBUGMODE) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (ISDEBUGMODE) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (ISDEBUGMODE) {
            Log.e(tag, msg);
        }
    }

}
