/*
 * Carries the msg and status strings of a JSON reply, filled by Gson through the SerializedName
 * keys, and is nested inside UpdateUserDeliveryPrefResponse.
 */
package com.soldanex.subtlelabs.doodhvale.model.update_del_pref;

import com.google.gson.annotations.SerializedName;

public class ResponseSetUserDeliveryPreference {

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
