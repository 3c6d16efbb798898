/*
 * Broadcast receiver whose onReceive callback takes no action on any intent it is delivered.
 */
package com.lorravel.skylinesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SkylineMultipleInstallRecevier extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
