/*
 * Checks whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException means it is absent.
 */
package com.lorravel.skylinesdk.ui.endpage;

import android.content.Context;
import android.content.pm.PackageManager;

public class MarketUtils {

    /**
     * True when the package is installed on this device.
     */
    public static boolean getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
