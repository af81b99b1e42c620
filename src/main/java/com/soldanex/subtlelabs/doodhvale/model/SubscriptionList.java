/*
 * Describes one subscription entry as Gson builds it from JSON, binding each annotated key to its
 * field whatever the field's position in the class. Text fields become null when their key is
 * missing. The int fields product_id, prod_max_order_quantity and show_number_pad become 0, so an
 * absent value and a real 0 look the same. Accessors hold no logic; each reads or replaces one
 * field.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionList {
    /**
     * The visibility flag is kept as a String, so callers must compare it as text; Gson still
     * reads a JSON number here into the String.
     */
    @SerializedName("is_prod_visible")
    private String mIsProdVisible;

    public String getmIsProdVisible() {
        return mIsProdVisible;
    }

    public void setmIsProdVisible(String mIsProdVisible) {
        this.mIsProdVisible = mIsProdVisible;
    }

    @SerializedName("product_name")
    private String mProductName;
    /**
     * quantity and order_quantity are kept as text, so any arithmetic on them needs parsing first,
     * and a missing key leaves null here.
     */
    @SerializedName("quantity")
    private String mQuantity;

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("start_date")
    private String mStartDate;
    @SerializedName("subscription_id")
    private String mSubscriptionId;
    @SerializedName("status")
    private String mStatus;

    /**
     * Like the visibility flag, the editable flag is text, not a number or boolean.
     */
    @SerializedName("is_prod_editable")
    private String mIsProdEditable;
    @SerializedName("delivery_status")
    private String deliveryStatus;

    @SerializedName("order_quantity")
    private String mOrderQuantity;

    /**
     * Unlike the quantities above, this is an int, so a missing key gives 0, the same as an
     * explicit 0 from the server.
     */
    @SerializedName("prod_max_order_quantity")
    private int maxOrderQuantity;

    @SerializedName("product_image_s3_url")
    private String mProductImageS3Url;

    @SerializedName("product_id")
    private int mProductId;

    @SerializedName("show_number_pad")
    private int showNumberPad;

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.mSubscriptionId = subscriptionId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getmIsProdEditable() {
        return mIsProdEditable;
    }

    public void setmIsProdEditable(String mIsProdEditable) {
        this.mIsProdEditable = mIsProdEditable;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getmOrderQuantity() {
        return mOrderQuantity;
    }

    public void setmOrderQuantity(String mOrderQuantity) {
        this.mOrderQuantity = mOrderQuantity;
    }

    public String getmProductImageS3Url() {
        return mProductImageS3Url;
    }

    public void setmProductImageS3Url(String mProductImageS3Url) {
        this.mProductImageS3Url = mProductImageS3Url;
    }

    public int getmProductId() {
        return mProductId;
    }

    public void setmProductId(int mProductId) {
        this.mProductId = mProductId;
    }

    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public void setMaxOrderQuantity(int maxOrderQuantity) {
        this.maxOrderQuantity = maxOrderQuantity;
    }

    public int getShowNumberPad() {
        return showNumberPad;
    }

    public void setShowNumberPad(int showNumberPad) {
        this.showNumberPad = showNumberPad;
    }
}
