/*
 * Wraps a banner reply: Gson maps the responseInfoBanners array into ResponseInfoBanner entries
 * beside the msg and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetInfoBannersResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("responseInfoBanners")
    private List<ResponseInfoBanner> mResponseInfoBanners;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public List<ResponseInfoBanner> getResponseInfoBanners() {
        return mResponseInfoBanners;
    }

    public void setResponseInfoBanners(List<ResponseInfoBanner> responseInfoBanners) {
        mResponseInfoBanners = responseInfoBanners;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
