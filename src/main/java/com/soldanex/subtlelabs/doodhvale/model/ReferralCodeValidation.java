/*
 * Holds the JSON reply of a referral-code check. Gson fills it by matching each @SerializedName
 * key to its field, and the setters let code build or change one by hand.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ReferralCodeValidation {

    /**
     * The key "code-status" contains a hyphen, which no Java name can have, so the annotation is
     * the only thing that maps it to this field.
     */
    @SerializedName("code-status")
    private String mCodeStatus;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public String getCodeStatus() {
        return mCodeStatus;
    }

    public void setCodeStatus(String mCodeStatus) {
        this.mCodeStatus = mCodeStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
