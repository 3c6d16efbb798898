/*
 * Passes the network check straight to SkyUiUtils.isNetworkConnected and returns its answer.
 */
package com.lorravel.skylinesdk.util;

import android.content.Context;

public class NetUtils {

    public static boolean checkNetworkAvailable(Context context) {
        return SkyUiUtils.isNetworkConnected(context);
    }
}
