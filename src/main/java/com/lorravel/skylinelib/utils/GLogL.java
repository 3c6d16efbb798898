package com.lorravel.skylinelib.utils;

import com.lorravel.skylinesdk.util.GLog;

/**
 * The library's name for com.lorravel.skylinesdk.util.GLog's debug log.
 */
public final class GLogL {

    public static void d(String msg) {
        GLog.d(msg);
    }
}
