/*
 * Binds one price option inside a cart item's product_price_list through Gson @SerializedName
 * keys. Three fields are typed Object and hold whatever JSON type arrives, while the amounts mrp
 * and product_pre_slasher are primitives that read as 0 when absent.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_cart_list;

import com.google.gson.annotations.SerializedName;

public class ProductPriceList {

    /**
     * discounted_mrp, offer_discount and offer_style are Object: Gson yields a String for text, a
     * Double for any number (15 arrives as 15.0), a Boolean, a map or a list, or null when
     * missing, so casting to Long or String without checking can throw ClassCastException.
     */
    @SerializedName("discounted_mrp")
    private Object mDiscountedMrp;
    @SerializedName("mrp")
    private double mMrp;
    @SerializedName("offer_discount")
    private Object mOfferDiscount;
    @SerializedName("offer_status")
    private String mOfferStatus;
    @SerializedName("offer_style")
    private Object mOfferStyle;
    /**
     * mPriceId and mQuantity are boxed Long, so they are null when absent, and unboxing them then
     * throws NullPointerException.
     */
    @SerializedName("price_id")
    private Long mPriceId;
    @SerializedName("product_pre_slasher")
    private float mProductPreSlasher;
    @SerializedName("quantity")
    private Long mQuantity;
    @SerializedName("unit")
    private String mUnit;

    public float getProductPreSlasher() {
        return mProductPreSlasher;
    }

    public void setProductPreSlasher(float mProductPreSlasher) {
        this.mProductPreSlasher = mProductPreSlasher;
    }

    public Object getDiscountedMrp() {
        return mDiscountedMrp;
    }

    public void setDiscountedMrp(Object mDiscountedMrp) {
        this.mDiscountedMrp = mDiscountedMrp;
    }

    public double getMrp() {
        return mMrp;
    }

    public void setMrp(double mMrp) {
        this.mMrp = mMrp;
    }

    public Object getOfferDiscount() {
        return mOfferDiscount;
    }

    public void setOfferDiscount(Object mOfferDiscount) {
        this.mOfferDiscount = mOfferDiscount;
    }

    public String getOfferStatus() {
        return mOfferStatus;
    }

    public void setOfferStatus(String mOfferStatus) {
        this.mOfferStatus = mOfferStatus;
    }

    public Object getOfferStyle() {
        return mOfferStyle;
    }

    public void setOfferStyle(Object mOfferStyle) {
        this.mOfferStyle = mOfferStyle;
    }

    public Long getPriceId() {
        return mPriceId;
    }

    public void setPriceId(Long mPriceId) {
        this.mPriceId = mPriceId;
    }

    public Long getQuantity() {
        return mQuantity;
    }

    public void setQuantity(Long mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

}
