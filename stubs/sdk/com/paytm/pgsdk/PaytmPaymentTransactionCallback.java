/*
 * Stand-in for the Paytm payment SDK's callback (see PaytmPGService).
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle response);

    void networkNotAvailable();

    /**
     * The PaytmPGService stub never calls this method or the four below it, unlike the Paytm SDK,
     * which reports those failures through them.
     */
    void clientAuthenticationFailed(String message);

    void someUIErrorOccurred(String message);

    void onErrorLoadingWebPage(int errorCode, String description, String url);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String message, Bundle response);
}
