/*
 * Order summary with coupon feedback, delivery charge and texts, and totals, mapped by Gson from
 * snake_case keys. The field types decide what a missing key gives. The boxed Long delivery charge
 * becomes null, while the primitive discount, total amount, item count and quantity become 0. A
 * missing total therefore cannot be told apart from a real zero.
 */
package com.soldanex.subtlelabs.doodhvale.model.order_info_api;

import com.google.gson.annotations.SerializedName;

public class ResponseOrderInfo {

    @SerializedName("coupon_error_code")
    private String mCouponErrorCode;
    @SerializedName("coupon_msg")
    private String mCouponMsg;
    @SerializedName("coupon_msg_type")
    private String mCouponMsgType;
    /**
     * A Long holds only whole numbers, so Gson rejects a fractional JSON value such as 12.5 here
     * with a parse error. The discount and total below are double and accept it.
     */
    @SerializedName("delivery_charge")
    private Long mDeliveryCharge;
    @SerializedName("delivery_charge_msg")
    private String mDeliveryChargeMsg;
    @SerializedName("delivery_date_msg")
    private String mDeliveryDateMsg;
    /**
     * Money is held as double. For example, 0.1 plus 0.2 gives 0.30000000000000004, so round when
     * showing or comparing amounts.
     */
    @SerializedName("discount")
    private double mDiscount;
    @SerializedName("total_amount")
    private double mTotalAmount;

    @SerializedName("total_items")
    private int mTotalItems;

    @SerializedName("total_quantity")
    private int mTotalQuantity;

    public String getCouponErrorCode() {
        return mCouponErrorCode;
    }

    public void setCouponErrorCode(String mCouponErrorCode) {
        this.mCouponErrorCode = mCouponErrorCode;
    }

    public String getCouponMsg() {
        return mCouponMsg;
    }

    public void setCouponMsg(String mCouponMsg) {
        this.mCouponMsg = mCouponMsg;
    }

    public String getCouponMsgType() {
        return mCouponMsgType;
    }

    public void setCouponMsgType(String mCouponMsgType) {
        this.mCouponMsgType = mCouponMsgType;
    }

    public Long getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setDeliveryCharge(Long mDeliveryCharge) {
        this.mDeliveryCharge = mDeliveryCharge;
    }

    public String getDeliveryChargeMsg() {
        return mDeliveryChargeMsg;
    }

    public void setDeliveryChargeMsg(String mDeliveryChargeMsg) {
        this.mDeliveryChargeMsg = mDeliveryChargeMsg;
    }

    public String getDeliveryDateMsg() {
        return mDeliveryDateMsg;
    }

    public void setDeliveryDateMsg(String mDeliveryDateMsg) {
        this.mDeliveryDateMsg = mDeliveryDateMsg;
    }

    public double getDiscount() {
        return mDiscount;
    }

    public void setDiscount(double mDiscount) {
        this.mDiscount = mDiscount;
    }

    /**
     * These accessors keep the m prefix, unlike the other getters, so callers use getmTotalAmount,
     * getmTotalItems and getmTotalQuantity.
     */
    public double getmTotalAmount() {
        return mTotalAmount;
    }

    public void setmTotalAmount(double mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

    public int getmTotalItems() {
        return mTotalItems;
    }

    public void setmTotalItems(int mTotalItems) {
        this.mTotalItems = mTotalItems;
    }

    public int getmTotalQuantity() {
        return mTotalQuantity;
    }

    public void setmTotalQuantity(int mTotalQuantity) {
        this.mTotalQuantity = mTotalQuantity;
    }
}
