/*
 * Holds one line of a bill as Gson parses it: product, broken-bottle count, area discount,
 * delivered count, date, delivery id, mrp and row amount. It is Serializable so it can travel
 * inside BillList through Java serialization. The public type field has no @SerializedName, so
 * Gson matches it by its own name, and callers can also set it directly.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingDetail implements Serializable{

    @SerializedName("product")
    private String product_name;
    /**
     * The broken_bottle key lands in a field named bottleNo, so getBottleNo returns that count.
     */
    @SerializedName("broken_bottle")
    private int bottleNo;
    @SerializedName("area_discount")
    private double mAreaDiscount;
    @SerializedName("delivered")
    private Long mDelivered;
    @SerializedName("delivery_date")
    private String mDeliveryDate;
    @SerializedName("delivery_id")
    private Long mDeliveryId;
    @SerializedName("mrp")
    private double mMrp;
    @SerializedName("row_amount")
    private double mRowAmount;
    /**
     * Readable and writable both directly and through getType and setType; it stays 0 when the
     * JSON has no type key.
     */
    public int type;

    public double getAreaDiscount() {
        return mAreaDiscount;
    }

    public void setAreaDiscount(double mAreaDiscount) {
        this.mAreaDiscount = mAreaDiscount;
    }

    public Long getDelivered() {
        return mDelivered;
    }

    public void setDelivered(Long mDelivered) {
        this.mDelivered = mDelivered;
    }

    public String getDeliveryDate() {
        return mDeliveryDate;
    }

    public void setDeliveryDate(String mDeliveryDate) {
        this.mDeliveryDate = mDeliveryDate;
    }

    public Long getDeliveryId() {
        return mDeliveryId;
    }

    public void setDeliveryId(Long mDeliveryId) {
        this.mDeliveryId = mDeliveryId;
    }

    public double getMrp() {
        return mMrp;
    }

    public void setMrp(double mMrp) {
        this.mMrp = mMrp;
    }

    public double getRowAmount() {
        return mRowAmount;
    }

    public void setRowAmount(double mRowAmount) {
        this.mRowAmount = mRowAmount;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getBottleNo() {
        return bottleNo;
    }

    public void setBottleNo(int bottleNo) {
        this.bottleNo = bottleNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
