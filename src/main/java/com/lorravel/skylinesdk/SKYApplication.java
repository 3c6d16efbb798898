/*
 * Stores the running Application in a static field during onCreate; the field is null until then.
 */
package com.lorravel.skylinesdk;

import android.app.Application;

public class SKYApplication extends Application {
    public static SKYApplication skyApplication;
    @Override
    public void onCreate() {
        super.onCreate();
        skyApplication=this;
    }
}
