/*
 * Holds the reply to a promo code request: message, status, description and offered discount. Gson
 * fills each field by its annotated key, and the accessors pass values through unchanged.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class PromoCode {
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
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

    public String getOfferedDiscount() {
        return offeredDiscount;
    }

    public void setOfferedDiscount(String offeredDiscount) {
        this.offeredDiscount = offeredDiscount;
    }

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("description")
    private String mDescription;

    /**
     * The discount comes as text and is not parsed into a number here.
     */
    @SerializedName("offered_discount")
    private String offeredDiscount;
}
