/*
 * Gson data holder for the reply to a loyalty coin redemption: top-level msg and status strings
 * plus two nested objects, one with the club's coin totals and display text, the other with the
 * redemption's own msg and status. Any key missing from the JSON leaves its field null, so callers
 * check each nested object before reading it.
 */
package com.soldanex.subtlelabs.doodhvale.model.redeem_loyalty_coins;

import com.google.gson.annotations.SerializedName;

public class RedeemLoyaltyCoinsResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("responseLoyaltyClubDetail")
    private ResponseLoyaltyClubDetail mResponseLoyaltyClubDetail;
    @SerializedName("responseRedeemLoyaltyCoins")
    private ResponseRedeemLoyaltyCoins mResponseRedeemLoyaltyCoins;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public ResponseLoyaltyClubDetail getResponseLoyaltyClubDetail() {
        return mResponseLoyaltyClubDetail;
    }

    public void setResponseLoyaltyClubDetail(ResponseLoyaltyClubDetail responseLoyaltyClubDetail) {
        this.mResponseLoyaltyClubDetail = responseLoyaltyClubDetail;
    }

    public ResponseRedeemLoyaltyCoins getResponseRedeemLoyaltyCoins() {
        return mResponseRedeemLoyaltyCoins;
    }

    public void setResponseRedeemLoyaltyCoins(ResponseRedeemLoyaltyCoins responseRedeemLoyaltyCoins) {
        this.mResponseRedeemLoyaltyCoins = responseRedeemLoyaltyCoins;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
