/*
 * Wraps the server's reply to adding or updating a cart item, pairing a status and message with
 * two nested results: the cart totals in ResponseUpdateCart and a ResponseCartList read from the
 * responseCartList key.
 */
package com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api;

import com.google.gson.annotations.SerializedName;
import com.soldanex.subtlelabs.doodhvale.model.get_cart_list.ResponseCartList;

public class AddUpdateCartResponse {
    @SerializedName("msg")
    private String mMsg;
    /**
     * Either nested object stays null when its key is absent, so callers must check it before
     * reading its fields.
     */
    @SerializedName("responseUpdateCart")
    private ResponseUpdateCart mResponseUpdateCart;
    @SerializedName("responseCartList")
    private ResponseCartList mResponseCartList;
    @SerializedName("status")
    private String mStatus;

    public ResponseCartList getResponseCartList() {
        return mResponseCartList;
    }

    public void setResponseCartList(ResponseCartList responseCartList) {
        mResponseCartList = responseCartList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public ResponseUpdateCart getResponseUpdateCart() {
        return mResponseUpdateCart;
    }

    public void setResponseUpdateCart(ResponseUpdateCart responseUpdateCart) {
        mResponseUpdateCart = responseUpdateCart;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
