/*
 * Fetches the Google advertising ID on a new thread and passes it to the listener, reporting '-2'
 * if the fetch fails. getFinish is static, so once any fetch has finished, later calls report '-1'
 * at once on the caller's thread and do not fetch again.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lorravel.skylinesdk.SkyGameSDK;

public class GetIdfa
{
    private SkyOnGetIdfaLisener skyOnGetIdfaLisener;
    public static boolean getFinish=false;
    public void ini_Idfa(SkyOnGetIdfaLisener onGetIdfaLisener)
    {
        this.skyOnGetIdfaLisener=onGetIdfaLisener;
        if(getFinish)
        {
            onGetIdfaLisener.OnFinish("-1");
        }else
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The advertising ID call blocks, so it runs on its own thread, and the
                    // listener is then called on that thread.
                    getIdfaThread();
                }
            }).start();
        }

    }

    private void getIdfaThread()
    {
        try
        {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SkyGameSDK.context);
            skyOnGetIdfaLisener.OnFinish(adInfo.getId());
            getFinish=true;
        } catch (Exception e)
        {
            e.printStackTrace();
            skyOnGetIdfaLisener.OnFinish("-2");
            getFinish=true;
        }
    }
}
