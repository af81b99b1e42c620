/*
 * Holds one price option of a product as plain mutable fields with getter and setter pairs;
 * nothing here computes or checks a value, so discountedMrp is whatever a caller stores and is not
 * derived from mrp and offerDiscount. The class is package-private, so only code in its own
 * package can use it.
 */
package com.soldanex.subtlelabs.doodhvale.model.free_trial_prime_consent;

class ProductPriceList {

    /**
     * The long fields start at 0 and the String fields at null until a setter runs, so an unset
     * price reads as 0 rather than failing.
     */
    private long mrp;
    private long priceID;
    private long quantity;
    private String unit;

    private long offerDiscount;
    private String offerStyle;
    private String offerStatus;

    private long discountedMrp;


    public long getMrp() {
        return mrp;
    }

    public void setMrp(long mrp) {
        this.mrp = mrp;
    }

    public long getPriceID() {
        return priceID;
    }

    public void setPriceID(long priceID) {
        this.priceID = priceID;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getOfferDiscount() {
        return offerDiscount;
    }

    public void setOfferDiscount(long offerDiscount) {
        this.offerDiscount = offerDiscount;
    }

    public String getOfferStyle() {
        return offerStyle;
    }

    public void setOfferStyle(String offerStyle) {
        this.offerStyle = offerStyle;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public long getDiscountedMrp() {
        return discountedMrp;
    }

    public void setDiscountedMrp(long discountedMrp) {
        this.discountedMrp = discountedMrp;
    }




}
