package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of accounts/verify-transaction: status "000000" means the payment was confirmed.
 */
public class VerifyTransactionResponse {

    @SerializedName("status")
    private String mStatus;

    public String getStatus() {
        return mStatus;
    }

}
