package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of accounts/get-payment-url-for-app: the payment page URL passed to the HDFC gateway as
 * merchant_param2.
 */
public class VuePaymentUrl {

    @SerializedName("payment_url")
    private String mPaymentUrl;

    public String getPaymentUrl() {
        return mPaymentUrl;
    }

}
