/*
 * Holds a reply with msg, status and one URL string for a daily milk test report, all bound by
 * Gson.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class DailyReportUrlApiResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("daily_milk_test_report_url")
    private String mPrivacyPolicyUrl;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getPrivacyPolicyUrl() {
        return mPrivacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        mPrivacyPolicyUrl = privacyPolicyUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
