package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nested result of the notify_for_product action: status "000000" means the user will be told
 * when the product is back.
 */
public class ResponseNotifyForProduct {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

}
