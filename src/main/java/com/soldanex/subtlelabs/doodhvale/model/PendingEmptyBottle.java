package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one BottleDetails object under "bottle_details". getBottleDetails is null when that key is
 * missing or null.
 */
public class PendingEmptyBottle {

    @SerializedName("bottle_details")
    private BottleDetails mBottleDetails;

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    public BottleDetails getBottleDetails() {
        return mBottleDetails;
    }

    public void setBottleDetails(BottleDetails mBottleDetails) {
        this.mBottleDetails = mBottleDetails;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
