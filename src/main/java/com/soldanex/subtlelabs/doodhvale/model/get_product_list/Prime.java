/*
 * Holds the link and banner strings of the response's prime block. It has no @SerializedName, so
 * Gson matches the JSON keys prime_link and prime_banner to these field names exactly as written.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_product_list;

public class Prime {

    public String prime_link;
    public String prime_banner;

    public String getPrime_link() {
        return prime_link;
    }

    public void setPrime_link(String prime_link) {
        this.prime_link = prime_link;
    }

    public String getPrime_banner() {
        return prime_banner;
    }

    public void setPrime_banner(String prime_banner) {
        this.prime_banner = prime_banner;
    }
}
