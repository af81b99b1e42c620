/*
 * Describes one price option of a product: its id, quantity and unit, the MRP, any offer discount
 * and style, the discounted price and a selection flag. It implements Serializable so instances
 * can pass through Java serialization, and Gson fills it from JSON. Numeric fields use boxed
 * types, so a missing key leaves null rather than zero, and callers must check before unboxing.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceData implements Serializable {

    @SerializedName("price_id")
    private String mPriceId;

    /**
     * The discounted price is a Double, while mrp and offerDiscount are Float. Each value keeps
     * its own precision, and a Float holds about seven significant digits.
     */
    @SerializedName("discounted_mrp")
    private Double mDiscountedMrp;

    @SerializedName("mrp")
    private Float mMrp;

    @SerializedName("offer_discount")
    private Float mOfferDiscount;

    @SerializedName("offer_status")
    private String mOfferStatus;

    @SerializedName("offer_style")
    private String mOfferStyle;

    /**
     * A Long, so a fractional quantity in the JSON such as 0.5 cannot be read into it and makes
     * parsing fail.
     */
    @SerializedName("quantity")
    private Long mQuantity;

    @SerializedName("unit")
    private String mUnit;

    /**
     * A primitive boolean, false when the key is absent. Because it carries the isSelected key,
     * Gson also writes it out when an instance is serialized to JSON.
     */
    @SerializedName("isSelected")
    private boolean mIsSelected;

    /**
     * The accessors for the flag and the price id keep the m prefix, as ismIsSelected and
     * getmPriceId, unlike the other getters.
     */
    public boolean ismIsSelected() {
        return mIsSelected;
    }

    public void setmIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    public String getmPriceId() {
        return mPriceId;
    }

    public void setmPriceId(String mPriceId) {
        this.mPriceId = mPriceId;
    }

    public Double getDiscountedMrp() {
        return mDiscountedMrp;
    }

    public void setDiscountedMrp(Double mDiscountedMrp) {
        this.mDiscountedMrp = mDiscountedMrp;
    }

    public Float getMrp() {
        return mMrp;
    }

    public void setMrp(Float mMrp) {
        this.mMrp = mMrp;
    }

    public Float getOfferDiscount() {
        return mOfferDiscount;
    }

    public void setOfferDiscount(Float mOfferDiscount) {
        this.mOfferDiscount = mOfferDiscount;
    }

    public String getOfferStatus() {
        return mOfferStatus;
    }

    public void setOfferStatus(String mOfferStatus) {
        this.mOfferStatus = mOfferStatus;
    }

    public String getOfferStyle() {
        return mOfferStyle;
    }

    public void setOfferStyle(String mOfferStyle) {
        this.mOfferStyle = mOfferStyle;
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
