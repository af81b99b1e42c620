/*
 * Holds one terms-and-conditions text, read by Gson from the tnc key and null when absent.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class TncList {
    @SerializedName("tnc")
    private String tncText;

    public String getTncText() {
        return tncText;
    }

    public void setTncText(String tncText) {
        this.tncText = tncText;
    }
}
