/*
 * Stand-in for the IgaWorks tracking library (com.igaworks.IgawCommon): it accepts the calls and prints
 * one line for each, e.g. "igaworks: startSession".
 */
package com.igaworks;

import android.content.Context;

public class IgawCommon {

    public static void startApplication(Context context) {
        System.out.println("igaworks: startApplication");
    }

    public static void startSession(Context context) {
        System.out.println("igaworks: startSession");
    }

    public static void endSession() {
        System.out.println("igaworks: endSession");
    }

    public static void setUserId(String userId) {
        System.out.println("igaworks: setUserId " + userId);
    }
}
