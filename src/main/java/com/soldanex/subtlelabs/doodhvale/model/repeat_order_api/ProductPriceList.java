/*
 * Gson data holder for one price option of a product: price_id, quantity and unit, mrp and
 * discounted_mrp, and the offer fields. Numbers are boxed Long, so missing keys give null and
 * fractional JSON values make parsing fail. Every value is stored as received and none is computed
 * here.
 */
package com.soldanex.subtlelabs.doodhvale.model.repeat_order_api;

import com.google.gson.annotations.SerializedName;

public class ProductPriceList {

    /**
     * Taken as sent. Nothing checks that it equals mrp minus offer_discount; for example, mrp 60
     * with offer_discount 5 need not give 55.
     */
    @SerializedName("discounted_mrp")
    private Long mDiscountedMrp;
    @SerializedName("mrp")
    private Long mMrp;
    @SerializedName("offer_discount")
    private Long mOfferDiscount;
    @SerializedName("offer_status")
    private String mOfferStatus;
    @SerializedName("offer_style")
    private String mOfferStyle;
    @SerializedName("price_id")
    private Long mPriceId;
    /**
     * Quantity and unit are kept as separate fields, so any display that combines them has to join
     * them itself.
     */
    @SerializedName("quantity")
    private Long mQuantity;
    @SerializedName("unit")
    private String mUnit;

    public Long getDiscountedMrp() {
        return mDiscountedMrp;
    }

    public void setDiscountedMrp(Long discountedMrp) {
        this.mDiscountedMrp = discountedMrp;
    }

    public Long getMrp() {
        return mMrp;
    }

    public void setMrp(Long mrp) {
        this.mMrp = mrp;
    }

    public Long getOfferDiscount() {
        return mOfferDiscount;
    }

    public void setOfferDiscount(Long offerDiscount) {
        this.mOfferDiscount = offerDiscount;
    }

    public String getOfferStatus() {
        return mOfferStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.mOfferStatus = offerStatus;
    }

    public String getOfferStyle() {
        return mOfferStyle;
    }

    public void setOfferStyle(String offerStyle) {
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
