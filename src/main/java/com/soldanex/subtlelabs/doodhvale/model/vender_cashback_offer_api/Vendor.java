/*
 * Top-level reply object: an int status, lists of success and error strings, and a Data payload
 * that in turn holds the OfferDetails.
 */
package com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vendor {

    @SerializedName("data")
    private Data data;

    @SerializedName("success")
    private List<String> success;

    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("error")
    private List<String> error;

    @SerializedName("status")
    private int status;

    public Data getData() {
        return data;
    }

    public List<String> getSuccess() {
        return success;
    }

    public List<String> getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }
}
