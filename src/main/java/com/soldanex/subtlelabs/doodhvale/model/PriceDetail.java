/*
 * Holds another price entry shape read by Gson. quantity, unit and mrp are keyed by their own
 * field names, and the offer fields by snake_case keys. offerStyle, offerDiscount and
 * discountedMrp are typed Object, so Gson picks each runtime type from the JSON value: a number
 * arrives as a Double, text as a String, an object as a map, and null stays null.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceDetail {
    @Expose
    private Long quantity;
    @Expose
    private String unit;
    /**
     * mrp is a Long here, so a fractional JSON value such as 49.5 fails parsing, unlike PriceData,
     * which uses Float.
     */
    @Expose
    private Long mrp;
    @SerializedName("offer_status")
    private String offerStatus;
    @SerializedName("offer_style")
    private Object offerStyle;
    @SerializedName("offer_discount")
    private Object offerDiscount;
    @SerializedName("discounted_mrp")
    private Object discountedMrp;

    /**
     * The JSON value decides the returned type, so callers check it with instanceof before
     * casting.
     */
    public Object getDiscountedMrp() {
        return discountedMrp;
    }

    public void setDiscountedMrp(Object discountedMrp) {
        this.discountedMrp = discountedMrp;
    }

    public Long getMrp() {
        return mrp;
    }

    public void setMrp(Long mrp) {
        this.mrp = mrp;
    }

    public Object getOfferDiscount() {
        return offerDiscount;
    }

    public void setOfferDiscount(Object offerDiscount) {
        this.offerDiscount = offerDiscount;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public Object getOfferStyle() {
        return offerStyle;
    }

    public void setOfferStyle(Object offerStyle) {
        this.offerStyle = offerStyle;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
