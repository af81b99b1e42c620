/*
 * One price option of a product: MRP, offer fields, price id, quantity and unit, filled by Gson.
 * It is Serializable so it can travel inside a serialized OrderItemList. Three offer fields are
 * typed Object, so their runtime type depends on the JSON sent.
 */
package com.soldanex.subtlelabs.doodhvale.model.place_order_api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductPriceList implements Serializable {

    /**
     * As an Object, a numeric discounted MRP arrives as a Double and a text one as a String.
     * Casting without an instanceof check risks a ClassCastException.
     */
    @SerializedName("discounted_mrp")
    private Object mDiscountedMrp;
    /**
     * A primitive double, so a missing "mrp" reads 0.0 rather than null.
     */
    @SerializedName("mrp")
    private double mMrp;
    @SerializedName("offer_discount")
    private Object mOfferDiscount;
    /**
     * Unlike the other offer fields this is a String, so it can be compared with equals directly
     * once null is ruled out.
     */
    @SerializedName("offer_status")
    private String mOfferStatus;
    @SerializedName("offer_style")
    private Object mOfferStyle;
    @SerializedName("price_id")
    private Long mPriceId;
    @SerializedName("quantity")
    private Long mQuantity;
    @SerializedName("unit")
    private String mUnit;

    public Object getDiscountedMrp() {
        return mDiscountedMrp;
    }

    public void setDiscountedMrp(Object discountedMrp) {
        this.mDiscountedMrp = discountedMrp;
    }

    public double getMrp() {
        return mMrp;
    }

    public void setMrp(double mrp) {
        this.mMrp = mrp;
    }

    public Object getOfferDiscount() {
        return mOfferDiscount;
    }

    public void setOfferDiscount(Object offerDiscount) {
        this.mOfferDiscount = offerDiscount;
    }

    public String getOfferStatus() {
        return mOfferStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.mOfferStatus = offerStatus;
    }

    public Object getOfferStyle() {
        return mOfferStyle;
    }

    public void setOfferStyle(Object offerStyle) {
        this.mOfferStyle = offerStyle;
    }

    public Long getPriceId() {
        return mPriceId;
    }

    public void setPriceId(Long priceId) {
        this.mPriceId = priceId;
    }

    public Long getQuantity() {
        return mQuantity;
    }

    public void setQuantity(Long quantity) {
        this.mQuantity = quantity;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

}
