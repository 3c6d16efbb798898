/*
 * Opens EndPageActivity with SkyGameSDK.endpage_url in its "url" extra. The given listener is kept
 * in a static field, and each call overwrites it.
 */
package com.lorravel.skylinesdk.ui.endpage;

import android.content.Context;
import android.content.Intent;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnShowEndPageListenner;

public class EndPage {
    public static SkyOnShowEndPageListenner mEndPageListenner;

    public static void show(Context context, SkyOnShowEndPageListenner endPageListenner) {
        mEndPageListenner = endPageListenner;
        Intent intent = new Intent(context, EndPageActivity.class);
        // EndPageActivity.onCreate reads this extra to know which page to load.
        intent.putExtra("url", SkyGameSDK.endpage_url);
        context.startActivity(intent);
    }
}
