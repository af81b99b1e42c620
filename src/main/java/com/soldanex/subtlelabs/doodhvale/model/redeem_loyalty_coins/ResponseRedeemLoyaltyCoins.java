/*
 * Gson data holder for the inner result of a redeem request, with its own msg and status strings
 * apart from the outer reply's pair. Either field is null when its key is missing.
 */
package com.soldanex.subtlelabs.doodhvale.model.redeem_loyalty_coins;

import com.google.gson.annotations.SerializedName;

public class ResponseRedeemLoyaltyCoins {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
