/*
 * Starts a region-specific privacy activity, chosen by SkyGameSDK.SDKPRODUCTID, and keeps the
 * listener in a static field. The first-run flag "isfirstIn" in the "skylineisfirst" preferences
 * defaults to true, and nothing in this class writes it.
 */
package com.lorravel.skylinesdk.ui.impl.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnShowPrivacyListenner;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;

public class Privacy {

    public static SkyOnShowPrivacyListenner mOnShowPrivacyListenner;
    public static SharedPreferences sharedPreferences ;


    public static void show(Context context, SkyOnShowPrivacyListenner onShowPrivacyListenner){
        sharedPreferences = context.getSharedPreferences("skylineisfirst", Context.MODE_PRIVATE);
        mOnShowPrivacyListenner = onShowPrivacyListenner;
        // onFinish is called directly only when the flag is false; if it is true and the product
        // id is not KR, SG or TH, no activity starts and no callback is made.
        boolean isfirstIn = sharedPreferences.getBoolean("isfirstIn",true);
        if(isfirstIn){
            if(SkyGameSDK.SDKPRODUCTID == SdkInfo.KR || SkyGameSDK.SDKPRODUCTID == SdkInfo.SG){
                Intent intent = new Intent(context, KoPrivacyActivity.class);
                intent.putExtra("showonce", true);
                context.startActivity(intent);
            }else if(SkyGameSDK.SDKPRODUCTID == SdkInfo.TH){
                Intent intent = new Intent(context, ThPrivacyActivity.class);
                intent.putExtra("showonce", true);
                context.startActivity(intent);
            }
        }else{
            onShowPrivacyListenner.onFinish();
        }
    }

    /**
     * Ignores the first-run flag and acts only for KR, passing showonce false and isForKaKao true.
     */
    public static void show(SkyOnShowPrivacyListenner skyOnShowPrivacyListenner){
        mOnShowPrivacyListenner = skyOnShowPrivacyListenner;
        if(SkyGameSDK.SDKPRODUCTID == SdkInfo.KR){
            Intent intent = new Intent(SkyGameSDK.context, KoPrivacyActivity.class);
            intent.putExtra("showonce", false);
            intent.putExtra("isForKaKao", true);
            SkyGameSDK.context.startActivity(intent);
        }
    }
}
