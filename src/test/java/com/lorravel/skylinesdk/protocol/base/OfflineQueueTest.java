/*
 * Follows a pay record through failure and resend. After login, an order is submitted; the server
 * is then stopped, so PayOrderAck fails with error 3 and DBStore holds one record. With the server
 * back, a userinfo type=1 command sends the stored record as repayrecord and leaves the store
 * empty. The test ends by scanning Robolectric's close-guard errors for a cursor left open from
 * DBStore.
 */
package com.lorravel.skylinesdk.protocol.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.db.DBStore;
import com.lorravel.skylinesdk.pay.impl.PayManager;
import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;

import org.cocos2dx.lua.DeviceTest;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowCloseGuard;

/** Job 25: a payrecord that cannot be sent is kept in SQLite and sent again as repayrecord. */
public class OfflineQueueTest extends DeviceTest {

    @Test
    public void payRecordThatCannotBeSentIsStoredAndSentAgainAsRepayrecord() {
        device.command("login loginStyle=1");
        SkyOnPayOrderRecordListener listener = new SkyOnPayOrderRecordListener() {
            public void SkyOnComplete(String skyOrder, JSONObject response) {
                answers.add(skyOrder);
            }

            public void SkyOnError(int errorCode) {
                answers.add("error " + errorCode);
            }
        };
        PayManager payManager = new PayManager(SkyGameSDK.context);
        // The listener's first answer is the SDK order id, which the acknowledgement below uses.
        payManager.SubmitOrder("cp1", "0.99", "0.99", "gold", "googleplay", "", listener);
        String order = answer();

        device.server.stop();
        payManager.PayOrderAck(order, "GPA.1", "0.99", "gold", "token1", listener);
        assertEquals("error 3", answer());
        DBStore queue = DBStore.getInstance(SkyGameSDK.context);
        // One failed acknowledgement adds exactly one queued record.
        assertEquals(1, queue.getRecordCound());

        device.server.restart();
        // The expected body is built from the values passed to PayOrderAck, plus the package name
        // as bundleid; the key realamout is spelled exactly as sent.
        String record = "{\"payid\":\"GPA.1\",\"skylineorderid\":\"" + order + "\",\"realamout\":\"0.99\",\"productid\":\"gold\","
                + "\"receipt\":\"token1\",\"bundleid\":\"" + SkyGameSDK.context.getPackageName() + "\"}";
        // Restarting the server alone sends nothing, so the resend waits for a later trigger.
        assertFalse(sent("/repayrecord"));
        // Here the userinfo type=1 report is what triggers the resend.
        device.command("userinfo type=1 gameServerID=7 gameLevel=12 gameRoleID=r1 gameRoleName=Hero gameAccountId=a9 gameVipLv=3");
        assertTrue(device.server.handled().toString(), device.server.handled().contains("/repayrecord " + record));
        assertEquals(0, queue.getRecordCound());
        // Close-guard errors from other sources are ignored; only stack traces that mention both
        // Cursor and DBStore fail the test.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            String where = Log.getStackTraceString(open);
            assertFalse("a cursor left open: " + where, where.contains("Cursor") && where.contains("DBStore"));
        }
    }
}
