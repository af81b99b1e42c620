/*
 * Wraps a testing banner reply: Gson maps the plural responseTestingBanners array into
 * ResponseTestingBanner entries beside the msg and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTestingBannerResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("responseTestingBanners")
    private List<ResponseTestingBanner> mResponseTestingBanners;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public List<ResponseTestingBanner> getResponseTestingBanners() {
        return mResponseTestingBanners;
    }

    public void setResponseTestingBanners(List<ResponseTestingBanner> responseTestingBanners) {
        mResponseTestingBanners = responseTestingBanners;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
