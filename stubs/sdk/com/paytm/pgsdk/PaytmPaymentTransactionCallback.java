/* Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry serves: only the members this app calls. It takes no payment: every transaction ends unpaid. */
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Told how a transaction started with PaytmPGService ended.
 */
public interface PaytmPaymentTransactionCallback {

    /** The transaction went through; the bundle holds the gateway's response parameters. */
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    /** The transaction failed or was cancelled; the bundle holds the order and the failed status. */
    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
