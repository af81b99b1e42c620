/*
 * Wraps a delivery preference response: Gson fills a top-level msg and status plus one nested
 * ResponseGetUserDeliveryPreference object that holds the settings themselves.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_del_pref;

import com.google.gson.annotations.SerializedName;

public class GetUserDeliveryPrefResponse {
    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    /**
     * The JSON key is the same as the class name, while the accessors are shorter
     * (getUserDeliveryPreference). The field stays null if the key is missing.
     */
    @SerializedName("responseGetUserDeliveryPreference")
    private ResponseGetUserDeliveryPreference mResponseGetUserDeliveryPreference;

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

    public ResponseGetUserDeliveryPreference getUserDeliveryPreference() {
        return mResponseGetUserDeliveryPreference;
    }

    public void setUserDeliveryPreference(ResponseGetUserDeliveryPreference mResponseGetUserDeliveryPreference) {
        this.mResponseGetUserDeliveryPreference = mResponseGetUserDeliveryPreference;
    }
}
