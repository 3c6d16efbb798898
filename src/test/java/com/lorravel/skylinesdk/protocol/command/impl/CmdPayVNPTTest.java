/*
 * Submits a VNPT pre-order and then reads the order's status back with CmdOrderstatus. The
 * pre-order listener appends the order id first and the URL second, so the two answer() calls take
 * them in that order. A known order reports status 0, and the unknown id SKY0 fails with error 3.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorravel.skylinesdk.pay.listener.OnVNPTPayListener;
import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;

import org.cocos2dx.lua.DeviceTest;
import org.json.JSONObject;
import org.junit.Test;

/** Job 28: a VNPT pre-order gives an order id and its pay URL, and the order's status is read back. */
public class CmdPayVNPTTest extends DeviceTest {

    public CmdPayVNPTTest() {
        super("preinit", "init", "login loginStyle=1", "back");
    }

    @Test
    public void aVnptPreOrderIsReadBackWithItsStatus() {
        new CmdPayVNPT(new OnVNPTPayListener() {
            public void SkyOnComplete(String orderid, String url) {
                answers.add(orderid);
                answers.add(url);
            }

            public void SkyOnError(int errorcode) {
                answers.add("error " + errorcode);
            }
        }).doSubmitOrder("cp9", "m9", "1");
        String orderid = answer();
        // Order ids start with SKY, and the pay URL must end with pay?orderid= followed by that
        // id.
        assertTrue(orderid, orderid.startsWith("SKY"));
        assertTrue(answer().endsWith("pay?orderid=" + orderid));

        SkyOnPayOrderRecordListener status = new SkyOnPayOrderRecordListener() {
            public void SkyOnComplete(String orderstatus, JSONObject response) {
                answers.add(orderstatus);
            }

            public void SkyOnError(int errorcode) {
                answers.add("error " + errorcode);
            }
        };
        new CmdOrderstatus(status).doOrderstatus(orderid);
        assertEquals("0", answer());
        // An id the server does not know gives error 3 instead of a status.
        new CmdOrderstatus(status).doOrderstatus("SKY0");
        assertEquals("error 3", answer());
    }
}
