/*
 * Holds the msg and status strings of a server reply, filled by Gson from those keys and null when
 * a key is absent; the accessors add no checks.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class VideoDurationApiResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
