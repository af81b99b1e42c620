/*
 * Holds the parsed reply to a subscription edit request: Gson fills each field from the JSON key
 * named in its annotation and leaves the field null when that key is absent. The accessors only
 * read or replace the stored values.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class SubscribedData {

    @SerializedName("edit_subscription")
    private EditSubscription mEditSubscription;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public EditSubscription getEditSubscription() {
        return mEditSubscription;
    }

    public void setEditSubscription(EditSubscription mEditSubscription) {
        this.mEditSubscription = mEditSubscription;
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
