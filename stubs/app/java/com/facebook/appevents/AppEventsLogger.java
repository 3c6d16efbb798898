/*
 * Stand-in for the Facebook SDK's app events (com.facebook.appevents.AppEventsLogger): it accepts the
 * events and prints one line for each.
 */
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

    public static void activateApp(Application application) {
        System.out.println("facebook: activateApp");
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        System.out.println("facebook: purchase " + purchaseAmount + " " + currency + " " + parameters);
    }

    public void logEvent(String eventName, Bundle parameters) {
        System.out.println("facebook: " + eventName + " " + parameters);
    }
}
