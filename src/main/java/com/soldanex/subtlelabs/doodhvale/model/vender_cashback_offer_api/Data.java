/*
 * Holds the data part of a Vendor reply: two offer flags, the nested OfferDetails, a URL string
 * and a button caption, all mapped from snake_case JSON keys by Gson.
 */
package com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Primitive flags read as false when their keys are missing from the JSON, so an absent key
     * and an explicit false look the same.
     */
    @SerializedName("is_offer_applicable")
    private boolean isOfferApplicable;
    @SerializedName("is_offer_reminder")
    private boolean isOfferReminder;
    @SerializedName("offer_details")
    private OfferDetails offerDetails;
    @SerializedName("medcobox_url")
    private String medcoboxUrl;
    @SerializedName("button_caption")
    private String buttonCaption;

    public boolean isIsOfferApplicable() {
        return isOfferApplicable;
    }

    public boolean isOfferReminder() {
        return isOfferReminder;
    }

    public void setOfferReminder(boolean offerReminder) {
        isOfferReminder = offerReminder;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public String getMedcoboxUrl() {
        return medcoboxUrl;
    }

    public void setMedcoboxUrl(String medcoboxUrl) {
        this.medcoboxUrl = medcoboxUrl;
    }

    public String getButtonCaption() {
        return buttonCaption;
    }

    public void setButtonCaption(String buttonCaption) {
        this.buttonCaption = buttonCaption;
    }
}
