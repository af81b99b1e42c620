/*
 * Describes one promo offer attached to a product: its promo code id and text, a header and
 * description, the product id and an auto-apply flag. The fields are private, so a field-based
 * mapper binds them by these exact snake_case names, and renaming a field changes the key it
 * reads.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;

public class HeroOffer implements Serializable {

    private int promo_code_id;
    /**
     * This is an int flag, not a boolean, and a missing key leaves 0.
     */
    private int auto_apply;
    private int product_id;
    private String header;
    private String description;
    private String promo_code_str;

    public int getPromo_code_id() {
        return promo_code_id;
    }

    public void setPromo_code_id(int promo_code_id) {
        this.promo_code_id = promo_code_id;
    }

    public int getAuto_apply() {
        return auto_apply;
    }

    public void setAuto_apply(int auto_apply) {
        this.auto_apply = auto_apply;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPromo_code_str() {
        return promo_code_str;
    }

    public void setPromo_code_str(String promo_code_str) {
        this.promo_code_str = promo_code_str;
    }
}
