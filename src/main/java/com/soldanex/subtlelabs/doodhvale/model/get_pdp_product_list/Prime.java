/*
 * Holds a Prime link and banner. The accessors are camelCase but the private fields are
 * snake_case, so a field-based mapper reads the keys prime_link and prime_banner, not the getter
 * names.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;

public class Prime implements Serializable {

    private String prime_link;
    private String prime_banner;

    public String getPrimeLink() {
        return prime_link;
    }

    public void setPrimeLink(String prime_link) {
        this.prime_link = prime_link;
    }

    public String getPrimeBanner() {
        return prime_banner;
    }

    public void setPrimeBanner(String prime_banner) {
        this.prime_banner = prime_banner;
    }

}
