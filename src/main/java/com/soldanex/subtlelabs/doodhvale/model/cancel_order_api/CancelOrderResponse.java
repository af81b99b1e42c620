/*
 * Models a cancel-order reply for Gson: top-level msg and status strings, plus a nested
 * ResponseCancelOrder object parsed from the "responseCancelOrder" key.
 */
package com.soldanex.subtlelabs.doodhvale.model.cancel_order_api;

import com.google.gson.annotations.SerializedName;

public class CancelOrderResponse {

    @SerializedName("msg")
    private String mMsg;
    /**
     * Gson matches this camel-case key exactly, so a reply that sends it as response_cancel_order
     * leaves the field null.
     */
    @SerializedName("responseCancelOrder")
    private ResponseCancelOrder mResponseCancelOrder;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public ResponseCancelOrder getResponseCancelOrder() {
        return mResponseCancelOrder;
    }

    public void setResponseCancelOrder(ResponseCancelOrder responseCancelOrder) {
        this.mResponseCancelOrder = responseCancelOrder;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
