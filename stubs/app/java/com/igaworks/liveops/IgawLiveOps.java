/*
 * Stand-in for IgaWorks LiveOps pop-ups and push (com.igaworks.liveops.IgawLiveOps): it accepts the calls
 * and prints one line for each. It has no pop-up: a request for the pop-up resources answers
 * onReceiveResource(false) on the main thread, and showPopUp shows nothing.
 */
package com.igaworks.liveops;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;

public class IgawLiveOps {

    public static void initialize(Context context) {
        System.out.println("igaworks: liveops initialize");
    }

    public static void resume(Context context) {
        System.out.println("igaworks: liveops resume");
    }

    public static void requestPopupResource(Context context, LiveOpsPopupResourceEventListener listener) {
        System.out.println("igaworks: requestPopupResource");
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveResource(false));
    }

    public static void showPopUp(Context context, String spaceKey, Object listener) {
        System.out.println("igaworks: showPopUp " + spaceKey + " (no pop-up)");
    }
}
