/*
 * Stand-in for the AppsFlyer tracking library (com.appsflyer.AppsFlyerLib): it accepts the settings and
 * prints one line for the start of tracking and for each event, e.g. "appsflyer: af_login {...}".
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String customerUserId = "";

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setCollectIMEI(boolean collectIMEI) {
    }

    public void setAndroidIdData(String androidId) {
    }

    public void setCurrencyCode(String currencyCode) {
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setDebugLog(boolean debugLog) {
    }

    public void startTracking(Application application, String devKey) {
        System.out.println("appsflyer: startTracking customerUserId=" + customerUserId);
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        System.out.println("appsflyer: " + eventName + " " + eventValues);
    }
}
