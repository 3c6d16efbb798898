/*
 * Stand-in for IgaWorks LiveOps' pop-up resource callback
 * (com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener).
 */
package com.igaworks.liveops.livepopup;

public interface LiveOpsPopupResourceEventListener {
    void onReceiveResource(boolean isReceived);
}
