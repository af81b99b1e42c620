/*
 * Wraps a delivery preference reply: top-level msg and status strings plus a nested
 * ResponseSetUserDeliveryPreference read from the responseSetUserDeliveryPreference key, each
 * level with its own msg and status.
 */
package com.soldanex.subtlelabs.doodhvale.model.update_del_pref;

import com.google.gson.annotations.SerializedName;

public class UpdateUserDeliveryPrefResponse {

    /**
     * Null when the JSON lacks this key, so callers reading the nested msg or status must check it
     * first.
     */
    @SerializedName("responseSetUserDeliveryPreference")
    public ResponseSetUserDeliveryPreference mResponseSetUserDeliveryPreference;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public ResponseSetUserDeliveryPreference getResponseSetUserDeliveryPreference() {
        return mResponseSetUserDeliveryPreference;
    }

    public void setResponseSetUserDeliveryPreference(ResponseSetUserDeliveryPreference responseSetUserDeliveryPreference) {
        mResponseSetUserDeliveryPreference = responseSetUserDeliveryPreference;
    }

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
