/*
 * Top-level reply of the order-info call as Gson builds it: status and message strings beside two
 * nested objects, a cart list and the order summary in ResponseOrderInfo. Each nested object is
 * null when its key is absent, so callers should check the status and null before drilling in.
 */
package com.soldanex.subtlelabs.doodhvale.model.order_info_api;

import com.google.gson.annotations.SerializedName;
import com.soldanex.subtlelabs.doodhvale.model.get_cart_list.ResponseCartList;

public class OrderInfoResponse {

    /**
     * The JSON keys here are camelCase, unlike the snake_case keys of the nested models, so a
     * server-side rename must be mirrored exactly in these annotations.
     */
    @SerializedName("responseCartList")
    private ResponseCartList mResponseCartList;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("responseOrderInfo")
    private ResponseOrderInfo mResponseOrderInfo;
    @SerializedName("status")
    private String mStatus;

    public ResponseCartList getResponseCartList() {
        return mResponseCartList;
    }

    public void setResponseCartList(ResponseCartList responseCartList) {
        this.mResponseCartList = responseCartList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public ResponseOrderInfo getResponseOrderInfo() {
        return mResponseOrderInfo;
    }

    public void setResponseOrderInfo(ResponseOrderInfo responseOrderInfo) {
        this.mResponseOrderInfo = responseOrderInfo;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
