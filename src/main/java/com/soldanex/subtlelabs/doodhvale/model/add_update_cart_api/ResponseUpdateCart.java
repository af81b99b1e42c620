/*
 * Carries the cart summary sent back after a cart change: two button labels with their status
 * strings and a colour, coupon message fields, delivery charge and date messages, and the
 * discount, total amount and item and quantity counts. Gson fills it from the keys in the
 * annotations and callers read it through the getters; nothing is computed here, so every total is
 * exactly what the server sent.
 */
package com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdateCart {

    /**
     * btn_status2 is declared before btn_status1, but Gson maps fields by key, so their order
     * makes no difference.
     */
    @SerializedName("btn_status2")
    private String mBtnStatus2;
    @SerializedName("btn_status1")
    private String mBtnStatus1;
    @SerializedName("btn_text1")
    private String mBtnText1;
    @SerializedName("btn_text2")
    private String mBtnText2;
    @SerializedName("button_color")
    private String mButtonColor;
    @SerializedName("coupon_error_code")
    private String mCouponErrorCode;
    @SerializedName("coupon_msg")
    private String mCouponMsg;
    @SerializedName("coupon_msg_type")
    private String mCouponMsgType;
    /**
     * A boxed Long, unlike the primitive totals, so a missing or null delivery_charge leaves null,
     * and unboxing it into a long throws NullPointerException; a fractional value such as 12.5
     * makes Gson's parse fail because a Long must be whole.
     */
    @SerializedName("delivery_charge")
    private Long mDeliveryCharge;
    @SerializedName("delivery_charge_msg")
    private String mDeliveryChargeMsg;
    @SerializedName("discount")
    private float mDiscount;
    @SerializedName("total_amount")
    private float mTotalAmount;
    /**
     * The counts stay 0 when their keys are absent, so an empty cart and a reply without totals
     * read the same.
     */
    @SerializedName("total_items")
    private int mTotalItems;
    @SerializedName("total_quantity")
    private int mTotalQuantity;
    @SerializedName("delivery_date_msg")
    private String mDeliveryDateMsg;


    public String getBtnStatus1() {
        return mBtnStatus1;
    }

    public void setBtnStatus1(String btnStatus1) {
        mBtnStatus1 = btnStatus1;
    }

    public String getBtnStatus2() {
        return mBtnStatus2;
    }

    public void setBtnStatus2(String btnStatus2) {
        mBtnStatus2 = btnStatus2;
    }

    public String getBtnText1() {
        return mBtnText1;
    }

    public void setBtnText1(String btnText1) {
        mBtnText1 = btnText1;
    }

    public String getBtnText2() {
        return mBtnText2;
    }

    public void setBtnText2(String btnText2) {
        mBtnText2 = btnText2;
    }

    public String getButtonColor() {
        return mButtonColor;
    }

    public void setButtonColor(String buttonColor) {
        mButtonColor = buttonColor;
    }

    public String getCouponErrorCode() {
        return mCouponErrorCode;
    }

    public void setCouponErrorCode(String couponErrorCode) {
        mCouponErrorCode = couponErrorCode;
    }

    public String getCouponMsg() {
        return mCouponMsg;
    }

    public void setCouponMsg(String couponMsg) {
        mCouponMsg = couponMsg;
    }

    public String getCouponMsgType() {
        return mCouponMsgType;
    }

    public void setCouponMsgType(String couponMsgType) {
        mCouponMsgType = couponMsgType;
    }

    public Long getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setDeliveryCharge(Long deliveryCharge) {
        mDeliveryCharge = deliveryCharge;
    }

    public String getDeliveryChargeMsg() {
        return mDeliveryChargeMsg;
    }

    public void setDeliveryChargeMsg(String deliveryChargeMsg) {
        mDeliveryChargeMsg = deliveryChargeMsg;
    }

    public String getDeliveryDateMsg() {
        return mDeliveryDateMsg;
    }

    public void setDeliveryDateMsg(String mDeliveryDateMsg_) {
        mDeliveryDateMsg = mDeliveryDateMsg_;
    }

    /**
     * Returns double though the field is float, so the float is widened exactly: 0.1 stored from
     * JSON reads back as 0.10000000149011612, not 0.1.
     */
    public double getDiscount() {
        return mDiscount;
    }

    public void setDiscount(float discount) {
        mDiscount = discount;
    }

    public float getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        mTotalAmount = totalAmount;
    }

    public int getTotalItems() {
        return mTotalItems;
    }

    public void setTotalItems(int totalItems) {
        mTotalItems = totalItems;
    }

    public int getTotalQuantity() {
        return mTotalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        mTotalQuantity = totalQuantity;
    }
}
