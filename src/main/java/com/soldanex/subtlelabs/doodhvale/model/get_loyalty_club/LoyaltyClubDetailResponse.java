/*
 * Holds the outer loyalty-club reply. Gson fills the three fields from the JSON keys named in
 * @SerializedName, and callers reach the nested detail through its getter.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_loyalty_club;

import com.google.gson.annotations.SerializedName;

public class LoyaltyClubDetailResponse {

    @SerializedName("msg")
    private String mMsg;
    /**
     * The nested object carries its own msg and status, separate from the ones here. This field is
     * null when the key is absent, so check it before reading the detail.
     */
    @SerializedName("responseLoyaltyClubDetail")
    private ResponseLoyaltyClubDetail mResponseLoyaltyClubDetail;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public ResponseLoyaltyClubDetail getResponseLoyaltyClubDetail() {
        return mResponseLoyaltyClubDetail;
    }

    public void setResponseLoyaltyClubDetail(ResponseLoyaltyClubDetail responseLoyaltyClubDetail) {
        mResponseLoyaltyClubDetail = responseLoyaltyClubDetail;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
