package com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of vendors/vendor-cashback-offer. Its status is the usual String code; the vendor's own
 * reply, with its int status and offer data, is nested under "vendor". The dialog title, subtitle
 * and button caption come from this top level.
 */
public class VenderCashbackResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    /**
     * Null when the key is absent.
     */
    @SerializedName("vendor")
    private Vendor vendor;

    @SerializedName("title")
    private String title;

    @SerializedName("sub_title")
    private String sub_title;

    @SerializedName("button_caption")
    private String button_caption;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getButton_caption() {
        return button_caption;
    }
}
