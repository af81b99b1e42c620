/* Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry serves: only the members this app calls. It takes no payment: every transaction ends unpaid. */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

/**
 * Runs a payment for an order. No payment can be taken here, so a started transaction is reported
 * to the callback as cancelled with status TXN_FAILURE, on the main thread, unless a test has set
 * {@link #testPaid}.
 */
public class PaytmPGService {

    /**
     * Set only by tests: true makes every transaction end in onTransactionResponse with status
     * TXN_SUCCESS, so the app's success path can be driven. Never set by the app.
     */
    public static boolean testPaid;

    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /**
     * Keeps the order for the next transaction. The app passes no client certificate (null).
     */
    public void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    /**
     * Ends the transaction of the initialized order and posts its outcome to the callback: the
     * response bundle holds ORDERID, MID, TXNAMOUNT and STATUS, plus TXNID when paid.
     */
    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        Map<String, String> params = order != null ? order.getRequestParamMap() : Collections.<String, String>emptyMap();
        final boolean paid = testPaid;
        final Bundle response = new Bundle();
        response.putString("ORDERID", params.get("ORDER_ID"));
        response.putString("MID", params.get("MID"));
        response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        if (paid) {
            response.putString("TXNID", "TXN" + System.currentTimeMillis());
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "User has not completed transaction.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onTransactionResponse(response);
                } else {
                    callback.onTransactionCancel(response.getString("RESPMSG"), response);
                }
            }
        });
    }
}
