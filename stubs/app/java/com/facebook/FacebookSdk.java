/*
 * Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk). The stand-in needs no set-up,
 * so initialising only accepts the call.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
