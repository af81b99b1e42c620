/*
 * Holds the two string fields, msg and status, that Gson reads from a JSON reply; any key absent
 * from the JSON leaves its field null.
 */
package com.soldanex.subtlelabs.doodhvale.model.replace_subscription;

import com.google.gson.annotations.SerializedName;

public class ReplaceSubscriptionResponse {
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
}
