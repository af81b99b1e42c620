/*
 * Holds an order status reply: Gson fills the msg and status strings and binds the nested
 * order_status object into an OrderStatus.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class CheckOrderStatusResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("order_status")
    private OrderStatus mOrderStatus;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public OrderStatus getOrderStatus() {
        return mOrderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        mOrderStatus = orderStatus;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
