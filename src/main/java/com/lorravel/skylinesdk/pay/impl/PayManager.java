/*
 * Entry point for two payment server calls: submitting an order and acknowledging a finished
 * purchase. Each call builds a new command object bound to the caller's listener and passes it the
 * arguments, so results come back only through that listener. The two command fields hold only the
 * latest command, and a second call replaces the reference while an earlier request may still be
 * running.
 */
package com.lorravel.skylinesdk.pay.impl;

import android.content.Context;

import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;
import com.lorravel.skylinesdk.protocol.command.impl.CmdPayRecord;
import com.lorravel.skylinesdk.protocol.command.impl.CmdPaySubmitOrder;

public class PayManager {
    Context context;
    CmdPaySubmitOrder cmdPaySubmitOrder;
    CmdPayRecord cmdPayRecord;

    public PayManager(Context context) {
        this.context = context;
    }

    /**
     * This form sends currency and currencyCode; the shorter overload below sends neither.
     */
    public void SubmitOrder(String cpOrderid,
                            String cpPrice,
                            String price,
                            String productid,
                            String channel,
                            String currency,
                            String currencyCode,
                            String merpriv, SkyOnPayOrderRecordListener OnPayOrderRecordListener) {
        cmdPaySubmitOrder = new CmdPaySubmitOrder(OnPayOrderRecordListener);
        cmdPaySubmitOrder.doSubmitOrder(cpOrderid, cpPrice, price, productid, channel, currency, currencyCode, merpriv);
    }

    public void SubmitOrder(String cpOrderid,
                            String cpPrice,
                            String price,
                            String productid,
                            String channel,
                            String merpriv, SkyOnPayOrderRecordListener OnPayOrderRecordListener) {
        cmdPaySubmitOrder = new CmdPaySubmitOrder(OnPayOrderRecordListener);
        cmdPaySubmitOrder.doSubmitOrder(cpOrderid, cpPrice, price, productid, channel, merpriv);
    }

    /**
     * The command receives mOrderid before mskyorderid, which is the reverse of this method's
     * parameter order, so keep both orders in step when changing either one.
     */
    public void PayOrderAck(String mskyorderid,
                            String mOrderid,
                            String amount,
                            String productid,
                            String purchaseToken,
                            String bundleid, SkyOnPayOrderRecordListener OnPayOrderRecordListener) {
        cmdPayRecord = new CmdPayRecord(OnPayOrderRecordListener);
        cmdPayRecord.doPayRecord(mOrderid, mskyorderid, amount, productid, purchaseToken, bundleid);
    }

    public void PayOrderAck(String mskyorderid,
                            String mOrderid,
                            String amount,
                            String productid,
                            String purchaseToken, SkyOnPayOrderRecordListener OnPayOrderRecordListener) {
        // Same as the six-argument form, with bundleid passed as null.
        this.PayOrderAck(mskyorderid, mOrderid, amount, productid, purchaseToken, null, OnPayOrderRecordListener);
    }
}
