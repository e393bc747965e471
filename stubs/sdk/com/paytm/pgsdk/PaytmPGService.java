/*
 * Stand-in for the Paytm payment SDK, which no registry serves. It takes no money and opens no
 * checkout: a transaction ends at once, unpaid, with a response built from the order it was given.
 * Only a test's call to setOutcome makes it answer paid, or through the network error callback.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PaytmPGService {
    public enum Outcome {UNPAID, PAID, NETWORK_NOT_AVAILABLE}

    private static Outcome outcome = Outcome.UNPAID;
    private PaytmOrder order;

    /** For tests: what the next transactions answer. */
    public static void setOutcome(Outcome next) {
        outcome = next;
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                        final PaytmPaymentTransactionCallback callback) {
        final Outcome answer = outcome;
        final Bundle response = new Bundle();
        boolean paid = answer == Outcome.PAID;
        response.putString("ORDERID", order.params.get("ORDER_ID"));
        response.putString("TXNID", UUID.randomUUID().toString());
        response.putString("TXNAMOUNT", order.params.get("TXN_AMOUNT"));
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPCODE", paid ? "01" : "227");
        response.putString("RESPMSG", paid ? "Txn Successful." : "Your payment has been declined.");
        response.putString("BANKTXNID", paid ? UUID.randomUUID().toString() : "");
        response.putString("PAYMENTMODE", "NB");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == Outcome.NETWORK_NOT_AVAILABLE) {
                    callback.networkNotAvailable();
                } else {
                    callback.onTransactionResponse(response);
                }
            }
        });
    }
}
