/*
 * Holds the coupon check result nested in VerifyCouponResponse: message, message type and error
 * code strings, totals for quantity, items and amount, and the discount. The number types differ:
 * quantity is a nullable Long, discount and amount are primitive floats, and total items is a
 * string.
 */
package com.soldanex.subtlelabs.doodhvale.model.verify_coupon;

import com.google.gson.annotations.SerializedName;

public class ResponseVerifyCoupon {

    @SerializedName("msg_type")
    private String mMsgType;
    /**
     * Boxed, so a missing key leaves null rather than 0.
     */
    @SerializedName("total_quantity")
    private Long mTotalQuantity;
    @SerializedName("discount")
    private float mDiscount;
    @SerializedName("total_items")
    private String mTotalItems;
    @SerializedName("error_code")
    private String mErrorCode;
    @SerializedName("total_amount")
    private float mTotalAmount;
    @SerializedName("msg")
    private String mMsg;

    public float getDiscount() {
        return mDiscount;
    }

    /**
     * Takes a Long although the field is a float: the value is unboxed and widened, so 5L becomes
     * 5.0f, and a null argument throws NullPointerException.
     */
    public void setDiscount(Long discount) {
        mDiscount = discount;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getMsgType() {
        return mMsgType;
    }

    public void setMsgType(String msgType) {
        mMsgType = msgType;
    }

    public float getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        mTotalAmount = totalAmount;
    }

    public String getTotalItems() {
        return mTotalItems;
    }

    public void setTotalItems(String totalItems) {
        mTotalItems = totalItems;
    }

    public Long getTotalQuantity() {
        return mTotalQuantity;
    }

    public void setTotalQuantity(Long totalQuantity) {
        mTotalQuantity = totalQuantity;
    }

}
