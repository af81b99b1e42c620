package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "order_status" object of the HDFC order check: status is "Completed" once paid.
 */
public class OrderStatus {

    @SerializedName("status")
    private String mStatus;

    public String getStatus() {
        return mStatus;
    }

}
