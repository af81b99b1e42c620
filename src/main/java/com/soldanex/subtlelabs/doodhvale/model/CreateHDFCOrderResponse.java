/*
 * Holds an order creation reply whose details object Gson binds into a Details instance carrying
 * an access code, an encrypted value and an order id, next to msg and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class CreateHDFCOrderResponse {

    @SerializedName("details")
    private Details mDetails;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public Details getDetails() {
        return mDetails;
    }

    public void setDetails(Details details) {
        mDetails = details;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
