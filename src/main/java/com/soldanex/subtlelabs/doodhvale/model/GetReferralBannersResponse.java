/*
 * Wraps a referral banner reply: Gson maps the responseReferralBanners array into
 * ResponseReferralBanner entries beside the msg and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetReferralBannersResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("responseReferralBanners")
    private List<ResponseReferralBanner> mResponseReferralBanners;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public List<ResponseReferralBanner> getResponseReferralBanners() {
        return mResponseReferralBanners;
    }

    public void setResponseReferralBanners(List<ResponseReferralBanner> responseReferralBanners) {
        mResponseReferralBanners = responseReferralBanners;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
