/*
 * Holds one price row of a product: MRP, discounted MRP, offer discount, offer status and style,
 * and a quantity with its unit, filled by Gson from snake_case keys. Like DeliverySlot, it has
 * only getters, and the nested Builder is the way to create one in code. build() copies every
 * builder value into a new object and leaves any value never set as null.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_product_list;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProductPriceList {

    /**
     * The numbers are Long, so Gson accepts whole values such as 45 or "45" but fails the parse on
     * a fractional value such as 45.5. Quantity here is a Long, while ProductList keeps its
     * quantity as an Object.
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
    @SerializedName("quantity")
    private Long mQuantity;
    @SerializedName("unit")
    private String mUnit;

    public Long getDiscountedMrp() {
        return mDiscountedMrp;
    }

    public Long getMrp() {
        return mMrp;
    }

    public Long getOfferDiscount() {
        return mOfferDiscount;
    }

    public String getOfferStatus() {
        return mOfferStatus;
    }

    public String getOfferStyle() {
        return mOfferStyle;
    }

    public Long getQuantity() {
        return mQuantity;
    }

    public String getUnit() {
        return mUnit;
    }

    public static class Builder {

        private Long mDiscountedMrp;
        private Long mMrp;
        private Long mOfferDiscount;
        private String mOfferStatus;
        private String mOfferStyle;
        private Long mQuantity;
        private String mUnit;

        public Builder withDiscountedMrp(Long discountedMrp) {
            mDiscountedMrp = discountedMrp;
            return this;
        }

        public Builder withMrp(Long mrp) {
            mMrp = mrp;
            return this;
        }

        public Builder withOfferDiscount(Long offerDiscount) {
            mOfferDiscount = offerDiscount;
            return this;
        }

        public Builder withOfferStatus(String offerStatus) {
            mOfferStatus = offerStatus;
            return this;
        }

        public Builder withOfferStyle(String offerStyle) {
            mOfferStyle = offerStyle;
            return this;
        }

        public Builder withQuantity(Long quantity) {
            mQuantity = quantity;
            return this;
        }

        public Builder withUnit(String unit) {
            mUnit = unit;
            return this;
        }

        /**
         * Builds a fresh object on each call, so one builder can produce several rows that do not
         * share its later changes.
         */
        public ProductPriceList build() {
            ProductPriceList obj = new ProductPriceList();
            obj.mDiscountedMrp = mDiscountedMrp;
            obj.mMrp = mMrp;
            obj.mOfferDiscount = mOfferDiscount;
            obj.mOfferStatus = mOfferStatus;
            obj.mOfferStyle = mOfferStyle;
            obj.mQuantity = mQuantity;
            obj.mUnit = mUnit;
            return obj;
        }

    }

}
