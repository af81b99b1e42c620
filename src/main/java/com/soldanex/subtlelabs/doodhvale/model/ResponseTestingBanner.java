/*
 * Gson target for a testing banner. It has the same three-string shape as the other banner
 * replies, with an action, an image location and a link, each null when its key is missing.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ResponseTestingBanner {

    @SerializedName("testing_action")
    private String mTestingAction;
    /**
     * Read from "testing_banner_s3" and kept as sent. Nothing here checks the value, so a caller
     * loading it as an image must handle null or bad input itself.
     */
    @SerializedName("testing_banner_s3")
    private String mTestingBanner;
    @SerializedName("testing_link")
    private String mTestingLink;

    public String getTestingAction() {
        return mTestingAction;
    }

    public void setTestingAction(String mTestingAction) {
        this.mTestingAction = mTestingAction;
    }

    public String getTestingBanner() {
        return mTestingBanner;
    }

    public void setTestingBanner(String mTestingBanner) {
        this.mTestingBanner = mTestingBanner;
    }

    public String getTestingLink() {
        return mTestingLink;
    }

    public void setTestingLink(String mTestingLink) {
        this.mTestingLink = mTestingLink;
    }

}
