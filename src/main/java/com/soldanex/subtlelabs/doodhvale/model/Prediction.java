package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * One place suggested by the Places Autocomplete web service. The app also builds one by hand for
 * the "Current Location" row.
 */
public class Prediction {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("place_id")
    private String mPlaceId;
    @SerializedName("structured_formatting")
    private StructuredFormatting mStructuredFormatting;
    /**
     * Not part of Google's reply: the app sets 0 for the current-location row and 1 for a place
     * from the service, and the list picks the row icon from it.
     */
    private int icon_type;

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    public StructuredFormatting getStructuredFormatting() {
        return mStructuredFormatting;
    }

    public void setStructuredFormatting(StructuredFormatting structuredFormatting) {
        this.mStructuredFormatting = structuredFormatting;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }

}
