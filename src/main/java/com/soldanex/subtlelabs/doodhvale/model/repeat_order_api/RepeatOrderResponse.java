/*
 * Gson data holder for the reply to a repeat order request: top-level msg and status strings and
 * the nested ResponseRepeatOrder with the cart and delivery details. The nested object is null
 * when its key is missing, so callers check it before reading it.
 */
package com.soldanex.subtlelabs.doodhvale.model.repeat_order_api;

import com.google.gson.annotations.SerializedName;

public class RepeatOrderResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("responseRepeatOrder")
    private ResponseRepeatOrder mResponseRepeatOrder;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public ResponseRepeatOrder getResponseRepeatOrder() {
        return mResponseRepeatOrder;
    }

    public void setResponseRepeatOrder(ResponseRepeatOrder responseRepeatOrder) {
        this.mResponseRepeatOrder = responseRepeatOrder;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
