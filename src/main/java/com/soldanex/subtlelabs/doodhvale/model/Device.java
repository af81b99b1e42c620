package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * The device being registered, identified by its Android id.
 */
public class Device {

    @SerializedName("deviceId")
    private String mDeviceId;

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

}
