/*
 * Binds the outer JSON object of the cart list reply: msg and status are Strings, and
 * responseCartList is parsed into a ResponseCartList. Any of the three is null when its key is
 * absent, so callers check the nested object before reading from it.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_cart_list;

import com.google.gson.annotations.SerializedName;

public class GetCartListResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("responseCartList")
    private ResponseCartList mResponseCartList;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public ResponseCartList getResponseCartList() {
        return mResponseCartList;
    }

    public void setResponseCartList(ResponseCartList mResponseCartList) {
        this.mResponseCartList = mResponseCartList;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
