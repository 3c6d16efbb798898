/*
 * Reports whether Google Play services can be used on the device, through GoogleApiAvailability
 * from the Play services library. Any result other than SUCCESS returns false after a hint is
 * logged, split between an update-required case and every other failure.
 */
package com.lorravel.skylinelib.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorravel.skylinesdk.util.GLog;

public class CheckGoogleService {

    /**
     * 检查Google Play服务是否可用(调用第三方framework的代码)
     */
    public static boolean isAavailably(Context context) {
        int result = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                GLogL.d("please udpate your google play service");
            } else {
                GLog.d("please install your google play service");
            }
            return false;
        } else {
            return true;
        }
    }
}
