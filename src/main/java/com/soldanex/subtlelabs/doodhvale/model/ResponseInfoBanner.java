/*
 * Gson target for an info banner: an action string, an image location and a link, each copied
 * straight from its JSON key and left null when absent.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ResponseInfoBanner {

    @SerializedName("info_new_action")
    private String mNewInfoAction;
    @SerializedName("info_banner_s3")
    private String mInfoBanner;
    @SerializedName("info_link")
    private String mInfoLink;

    /**
     * These accessors keep the field's m prefix in their names, unlike the other accessors here,
     * so callers must use getmNewInfoAction and setmNewInfoAction as written.
     */
    public String getmNewInfoAction() {
        return mNewInfoAction;
    }

    public void setmNewInfoAction(String mNewInfoAction) {
        this.mNewInfoAction = mNewInfoAction;
    }

    public String getInfoBanner() {
        return mInfoBanner;
    }

    public void setInfoBanner(String mInfoBanner) {
        this.mInfoBanner = mInfoBanner;
    }

    public String getInfoLink() {
        return mInfoLink;
    }

    public void setInfoLink(String mInfoLink) {
        this.mInfoLink = mInfoLink;
    }

}
