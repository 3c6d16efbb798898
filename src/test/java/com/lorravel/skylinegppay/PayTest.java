/*
 * Drives the Google Play payment from the device console after preinit, init and a login with
 * loginStyle=1, then checks the console output and the requests the local server saw.
 * assertEndsUnpaid reads the last two output lines, so each flow must end with the error line
 * followed by the status line. The second test runs two payments in order. The first gets a store
 * answer whose signature fails verification. The second is made with the server stopped.
 */
package com.lorravel.skylinegppay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorravel.skylinesdk.SkyGameSDK;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import standin.billing.BillingService;

/** Job 10, Pay after a login, and the rules it rests on: the purchase's signature and Back on the payment window. */
public class PayTest extends DeviceTest {

    public PayTest() {
        super("preinit", "init", "login loginStyle=1");
    }

    @Override
    protected void beforeStart() {
        SkyGameSDK.DEBUGMODE = true; // the helper's answers are read from the log
    }

    /**
     * Needs at least two output lines: n - 2 must be the error line and n - 1 a status line with
     * state 3, cur 0 and last 105.
     */
    private static void assertEndsUnpaid() {
        int n = Device.output.size();
        assertEquals("error 支付失败", Device.output.get(n - 2));
        assertTrue(Device.output.get(n - 1), Device.output.get(n - 1).startsWith("status state=3 cur=0 last=105 err=\"支付失败\""));
    }

    @Test
    public void payOrdersOpensTheStorePurchaseAndEndsUnpaid() {
        device.command("pay cporderid=cp1 productId=gem_60 price=0.99 merpriv=m1");
        // The order request must carry the console's cporderid and price, the productId as
        // denomination, and channel googleplay.
        assertTrue(sent("/submitorder {\"cporderid\":\"cp1\",\"cpprice\":\"0.99\",\"amount\":\"$0.99\",\"channel\":\"googleplay\",\"denomination\":\"gem_60\""));
        assertTrue(device.top() instanceof BillingService.PurchaseScreen);

        device.command("tap Cancel");
        assertEndsUnpaid();
        assertTrue(sent("/statisticsevent {\"event\":\"inner_payfinish\",\"data\":{\"channel\":\"googleplay\""));
    }

    @Test
    public void anUnsignedPurchaseIsRefusedAndBackOnThePaymentWindowEndsUnpaid() {
        // Queues a store answer for the next purchase only, with a payload and a signature that
        // verification rejects, as the log check below shows.
        BillingService.answerNextPurchaseWith("{\"orderId\":\"GPA.1\",\"productId\":\"gem_60\",\"purchaseToken\":\"t1\","
                + "\"developerPayload\":\"com.skylinematrix.googplay_\"}", "c2lnbmF0dXJl");
        device.command("pay cporderid=cp2 productId=gem_60 price=0.99 merpriv=m2");
        device.command("tap Buy");
        assertEndsUnpaid();
        // The refusal is visible only in the log, so every entry with the skyline tag is scanned.
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("skyline")) {
            refused |= item.msg.contains("Signature verification failed for sku gem_60 (response -1003)");
        }
        assertTrue(refused);
        // No payrecord request may follow a refused purchase.
        assertFalse(sent("/payrecord"));

        // The server is gone, so the order never comes back and the payment window waits until Back.
        Device.output.clear();
        // The output was cleared just above, so the check below sees only this payment's lines.
        device.server.stop();
        device.command("pay cporderid=cp3 productId=gem_60 price=0.99 merpriv=m3");
        assertTrue(device.top() instanceof SkyGooglePlayActivity);
        device.command("back");
        assertEndsUnpaid();
        // Back must also close the payment window, not only report the failure.
        assertFalse(device.top() instanceof SkyGooglePlayActivity);
    }
}
