/*
 * Holds one price option of a product: quantity and unit, MRP, discounted MRP, an offer discount
 * with its style and status text, and two slasher values. All numbers are primitive ints, so
 * missing keys read as 0.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;

public class ProductPriceList implements Serializable {

    public int quantity;
    public String unit;
    /**
     * No relation among mrp, discounted_mrp and offer_discount is kept here. Setting mrp to 50
     * leaves discounted_mrp and offer_discount as they were, so callers must not assume
     * discounted_mrp equals mrp minus offer_discount.
     */
    public int discounted_mrp;
    public int mrp;
    public int offer_discount;
    public String offer_style;
    public String offer_status;

    /**
     * The two slasher values are independent ints, and an absent key gives 0.
     */
    public int product_pre_slasher;
    public int product_post_slasher;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getMrp() {
        return mrp;
    }

    public void setMrp(int mrp) {
        this.mrp = mrp;
    }

    public int getOffer_discount() {
        return offer_discount;
    }

    public void setOffer_discount(int offer_discount) {
        this.offer_discount = offer_discount;
    }

    public String getOffer_style() {
        return offer_style;
    }

    public void setOffer_style(String offer_style) {
        this.offer_style = offer_style;
    }

    public String getOffer_status() {
        return offer_status;
    }

    public void setOffer_status(String offer_status) {
        this.offer_status = offer_status;
    }

    public int getDiscounted_mrp() {
        return discounted_mrp;
    }

    public void setDiscounted_mrp(int discounted_mrp) {
        this.discounted_mrp = discounted_mrp;
    }

    public int getProduct_pre_slasher() {
        return product_pre_slasher;
    }

    public void setProduct_pre_slasher(int product_pre_slasher) {
        this.product_pre_slasher = product_pre_slasher;
    }

    public int getProduct_post_slasher() {
        return product_post_slasher;
    }

    public void setProduct_post_slasher(int product_post_slasher) {
        this.product_post_slasher = product_post_slasher;
    }
}
