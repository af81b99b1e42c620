/*
 * Holds one order's detail as Gson parses it from a JSON response. Gson matches each
 * @SerializedName key to its field by reflection, not through the getters or setters. Order-level
 * money, paging flags and button settings live here, and each purchased line is an ItemList inside
 * mItemList. No field has an initial value, so any key missing from the JSON leaves its field at
 * the Java default: 0, false or null.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_customer_order_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerOrderDetailResponse
{

    /**
     * Money totals here are float, while ItemList amounts are double, so sums that mix them widen
     * to double. A missing key reads as 0.0f, which looks the same as a real zero.
     */
    @SerializedName("coupon_discount")
    private float mCouponDiscount;
    @SerializedName("delivery_charge")
    private float mDeliveryCharge;
    /**
     * This is a boxed Long, unlike the float totals, so a missing item_count stays null, and
     * unboxing it to a long throws NullPointerException.
     */
    @SerializedName("item_count")
    private Long mItemCount;
    /**
     * This is null when item_list is absent and empty for an empty JSON array, so code that loops
     * over it needs a null check as well as a size check.
     */
    @SerializedName("item_list")
    private List<ItemList> mItemList;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("net_order_amount")
    private float mNetOrderAmount;
    /**
     * The paging flags are read through ismNextButton and ismPrevButton, and an absent key gives
     * false.
     */
    @SerializedName("next_button")
    private boolean mNextButton;
    @SerializedName("order_date")
    private String mOrderDate;
    @SerializedName("prev_button")
    private boolean mPrevButton;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("total_amount")
    private float mTotalAmount;
    /**
     * Both button fields are int rather than boolean, so callers compare numbers, and a missing
     * key gives 0.
     */
    @SerializedName("repeat_order_button")
    private int mRepeatOrderButton;
    @SerializedName("cancel_order_button")
    private int mCancelOrderButton;
    /**
     * These are the label texts for the two buttons above, and each is null when its key is
     * absent.
     */
    @SerializedName("repeat_order_button_text")
    private String mRepeatOrderButtonText;
    @SerializedName("cancel_order_button_text")
    private String mCancelOrderButtonText;
    /**
     * order_status is a separate key from status, so one response can carry different values in
     * the two.
     */
    @SerializedName("order_status")
    private String mOrderStatus;

    public float getCouponDiscount() {
        return mCouponDiscount;
    }

    public void setCouponDiscount(float couponDiscount) {
        mCouponDiscount = couponDiscount;
    }

    public float getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setDeliveryCharge(float deliveryCharge) {
        mDeliveryCharge = deliveryCharge;
    }

    public Long getItemCount() {
        return mItemCount;
    }

    public void setItemCount(Long itemCount) {
        mItemCount = itemCount;
    }

    public List<ItemList> getItemList() {
        return mItemList;
    }

    public void setItemList(List<ItemList> itemList) {
        mItemList = itemList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public float getNetOrderAmount() {
        return mNetOrderAmount;
    }

    public void setNetOrderAmount(float netOrderAmount) {
        mNetOrderAmount = netOrderAmount;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public void setOrderDate(String orderDate) {
        mOrderDate = orderDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public float getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        mTotalAmount = totalAmount;
    }

    /**
     * These accessor names keep the m prefix, unlike the ones above. Renaming them doesn't change
     * parsing, because Gson reads the fields directly.
     */
    public int getmRepeatOrderButton() {
        return mRepeatOrderButton;
    }

    public void setmRepeatOrderButton(int mRepeatOrderButton) {
        this.mRepeatOrderButton = mRepeatOrderButton;
    }

    public int getmCancelOrderButton() {
        return mCancelOrderButton;
    }

    public void setmCancelOrderButton(int mCancelOrderButton) {
        this.mCancelOrderButton = mCancelOrderButton;
    }

    public boolean ismNextButton() {
        return mNextButton;
    }

    public void setmNextButton(boolean mNextButton) {
        this.mNextButton = mNextButton;
    }

    public boolean ismPrevButton() {
        return mPrevButton;
    }

    public void setmPrevButton(boolean mPrevButton) {
        this.mPrevButton = mPrevButton;
    }

    public String getmRepeatOrderButtonText() {
        return mRepeatOrderButtonText;
    }

    public void setmRepeatOrderButtonText(String mRepeatOrderButtonText) {
        this.mRepeatOrderButtonText = mRepeatOrderButtonText;
    }

    public String getmCancelOrderButtonText() {
        return mCancelOrderButtonText;
    }

    public void setmCancelOrderButtonText(String mCancelOrderButtonText) {
        this.mCancelOrderButtonText = mCancelOrderButtonText;
    }

    public String getmOrderStatus() {
        return mOrderStatus;
    }

    public void setmOrderStatus(String mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }
}
