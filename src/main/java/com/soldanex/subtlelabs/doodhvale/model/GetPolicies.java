/*
 * Holds a policy reply whose policy_html string carries HTML content, beside msg and status
 * strings bound by Gson.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class GetPolicies {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getPolicyHtml() {
        return mPolicyHtml;
    }

    public void setPolicyHtml(String policyHtml) {
        mPolicyHtml = policyHtml;
    }

    @SerializedName("policy_html")
    private String mPolicyHtml;

}
