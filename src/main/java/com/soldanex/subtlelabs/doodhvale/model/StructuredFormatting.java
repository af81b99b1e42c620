package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * The two lines of a place prediction: the place's name and the rest of its address.
 */
public class StructuredFormatting {

    @SerializedName("main_text")
    private String mMainText;
    @SerializedName("secondary_text")
    private String mSecondaryText;

    public String getMainText() {
        return mMainText;
    }

    public void setMainText(String mainText) {
        this.mMainText = mainText;
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.mSecondaryText = secondaryText;
    }

}
