/*
 * Holds one informational banner entry read from JSON by Gson: a count-named value, two action
 * strings, an image reference and a link. The class has only getters, so values are set by Gson
 * reflection when it parses a reply, not by application code.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class InfoBanners {

    /**
     * The key info_banner fills the field read by getInfoBannerCount, while info_banner_s3 below
     * fills the one read by getInfoBanner.
     */
    @SerializedName("info_banner")
    private String mInfoBannerCount;

    @SerializedName("info_new_action")
    private String mNewInfoAction;

    @SerializedName("info_banner_s3")
    private String mInfoBanner;

    @SerializedName("info_action")
    private String mInfoAction;

    @SerializedName("info_link")
    private String mInfoLink;

    public String getInfoBannerCount() {
        return mInfoBannerCount;
    }

    public String getNewInfoAction() {
        return mNewInfoAction;
    }

    public String getInfoBanner() {
        return mInfoBanner;
    }

    public String getInfoAction() {
        return mInfoAction;
    }

    public String getInfoLink() {
        return mInfoLink;
    }
}
