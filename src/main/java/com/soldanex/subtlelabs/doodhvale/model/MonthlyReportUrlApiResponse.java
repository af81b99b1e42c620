/*
 * Holds a reply that carries one report URL together with msg and status. Gson reads the URL from
 * the key cow_milk_test_report_url. getPrivacyPolicyUrl and setPrivacyPolicyUrl read and write
 * that value.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class MonthlyReportUrlApiResponse {

    /**
     * A reply carrying the key cow_milk_test_report_url leaves this field null if the key is
     * absent; callers reading the URL see null, not an empty string.
     */
    @SerializedName("cow_milk_test_report_url")
    private String mPrivacyPolicyUrl;

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getPrivacyPolicyUrl() {
        return mPrivacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String mPrivacyPolicyUrl) {
        this.mPrivacyPolicyUrl = mPrivacyPolicyUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
