/*
 * Holds the reply to a location update: msg and status strings plus a position string, each bound
 * by Gson.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryBoyLocUpdateResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("position")
    private String location;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
