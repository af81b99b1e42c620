/*
 * Gson target for a referral banner: an action, an image location and a link, all strings filled
 * from their JSON keys and left null when a key is absent.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ResponseReferralBanner {

    @SerializedName("referral_action")
    private String mReferralAction;
    /**
     * Read from "referral_banner_s3". The field holds whatever string the server sends, and no
     * form or scheme is checked anywhere in this class.
     */
    @SerializedName("referral_banner_s3")
    private String mReferralBanner;
    @SerializedName("referral_link")
    private String mReferralLink;

    public String getReferralAction() {
        return mReferralAction;
    }

    public void setReferralAction(String mReferralAction) {
        this.mReferralAction = mReferralAction;
    }

    public String getReferralBanner() {
        return mReferralBanner;
    }

    public void setReferralBanner(String mReferralBanner) {
        this.mReferralBanner = mReferralBanner;
    }

    public String getReferralLink() {
        return mReferralLink;
    }

    public void setReferralLink(String mReferralLink) {
        this.mReferralLink = mReferralLink;
    }

}
