/*
 * Pairs one icon link with its tag text for the USP tag list kept in PDPDetails. The two public
 * fields are also reachable through the getters and setters.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;

public class PDPUspTagList implements Serializable {

    public String icon_url;
    public String tag_detail;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getTag_detail() {
        return tag_detail;
    }

    public void setTag_detail(String tag_detail) {
        this.tag_detail = tag_detail;
    }
}
