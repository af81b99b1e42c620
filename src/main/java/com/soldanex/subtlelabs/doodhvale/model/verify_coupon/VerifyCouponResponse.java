/*
 * Outer reply of a coupon check: msg and status strings plus the detailed ResponseVerifyCoupon
 * read from the responseVerifyCoupon key.
 */
package com.soldanex.subtlelabs.doodhvale.model.verify_coupon;

import com.google.gson.annotations.SerializedName;

public class VerifyCouponResponse {

    /**
     * Left null if the reply omits this key, so check it before reading the discount or totals.
     */
    @SerializedName("responseVerifyCoupon")
    private ResponseVerifyCoupon mResponseVerifyCoupon;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public ResponseVerifyCoupon getResponseVerifyCoupon() {
        return mResponseVerifyCoupon;
    }

    public void setResponseVerifyCoupon(ResponseVerifyCoupon responseVerifyCoupon) {
        mResponseVerifyCoupon = responseVerifyCoupon;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
