/*
 * Stand-in for the Instamojo payment SDK, which no registry serves. It takes no money and opens no
 * checkout: a payment ends at once, unpaid, with the order's own id, sent as the broadcast the
 * screen registers this receiver for. Only a test's call to setPaymentStatus makes it answer paid
 * ("Credit") or cancelled (null).
 */
package com.instamojo.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class Instamojo extends BroadcastReceiver {
    private static final String ACTION = "com.instamojo.android.sdk";
    private static final Instamojo instance = new Instamojo();
    private String paymentStatus = "Failed";
    private InstamojoPaymentCallback callback;

    public enum Environment {PRODUCTION}

    public interface InstamojoPaymentCallback {
        void onInstamojoPaymentComplete(String orderID, String transactionID, String paymentID, String paymentStatus);

        void onPaymentCancelled();

        void onInitiatePaymentFailure(String errorMessage);
    }

    public static Instamojo getInstance() {
        return instance;
    }

    public void initialize(Context context, Environment environment) {
    }

    /** For tests: "Credit" pays, null cancels, any other status stays unpaid. */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void initiatePayment(Activity activity, String orderID, InstamojoPaymentCallback callback) {
        this.callback = callback;
        activity.sendBroadcast(new Intent(ACTION)
                .putExtra("orderID", orderID)
                .putExtra("paymentStatus", paymentStatus));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra("paymentStatus");
        if (status == null) {
            callback.onPaymentCancelled();
        } else {
            String id = UUID.randomUUID().toString();
            callback.onInstamojoPaymentComplete(intent.getStringExtra("orderID"), "TXN" + id, "MOJO" + id, status);
        }
    }
}
