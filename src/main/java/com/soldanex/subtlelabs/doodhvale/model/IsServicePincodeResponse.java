/*
 * Holds the reply to a service pincode check: only a msg and a status string, both read from JSON
 * by Gson and returned as received.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class IsServicePincodeResponse {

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

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
