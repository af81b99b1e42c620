/*
 * Holds a reply carrying a privacy policy URL along with msg and status, read by Gson from the
 * annotated keys. The URL field stays null when privacy_policy_url is absent, so callers should
 * check before opening it.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyUrlApiResponse {

    @SerializedName("privacy_policy_url")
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
