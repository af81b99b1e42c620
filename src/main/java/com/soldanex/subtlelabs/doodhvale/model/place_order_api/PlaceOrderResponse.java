/*
 * Outer reply of the place-order call: status and message strings and the nested
 * ResponsePlaceOrder, which stays null when "responsePlaceOrder" is absent.
 */
package com.soldanex.subtlelabs.doodhvale.model.place_order_api;

import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponse {

    @SerializedName("msg")
    private String mMsg;

    /**
     * The key is camelCase, as in OrderInfoResponse, so the annotation must match that exact
     * spelling or the nested object is never filled.
     */
    @SerializedName("responsePlaceOrder")
    private ResponsePlaceOrder mResponsePlaceOrder;

    @SerializedName("status")
    private String mStatus;


    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public ResponsePlaceOrder getResponsePlaceOrder() {
        return mResponsePlaceOrder;
    }

    public void setResponsePlaceOrder(ResponsePlaceOrder responsePlaceOrder) {
        this.mResponsePlaceOrder = responsePlaceOrder;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
