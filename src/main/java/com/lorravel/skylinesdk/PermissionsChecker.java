/*
 * Tests runtime permissions through ContextCompat and reports whether any requested permission is
 * denied.
 */
package com.lorravel.skylinesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {

    private final Context mcontext;

    public PermissionsChecker(Context context) {
        // Keeps the application context so the checker does not hold on to an Activity.
        mcontext = context.getApplicationContext();
    }


    /**
     * Stops at the first denied permission; called with no arguments it returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        boolean has_one_lacks = false;
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                has_one_lacks = true;
                break;
            }
        }
        return has_one_lacks;
    }


    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mcontext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
