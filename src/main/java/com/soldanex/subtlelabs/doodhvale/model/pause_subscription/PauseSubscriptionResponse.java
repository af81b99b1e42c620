/*
 * Outer reply of the pause-subscription call, pairing status and message with the nested
 * EditListData, which Gson leaves null when "edit_list_data" is absent.
 */
package com.soldanex.subtlelabs.doodhvale.model.pause_subscription;

import com.google.gson.annotations.SerializedName;

public class PauseSubscriptionResponse {
    @SerializedName("edit_list_data")
    private EditListData mEditListData;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public EditListData getEditListData() {
        return mEditListData;
    }

    public void setEditListData(EditListData editListData) {
        this.mEditListData = editListData;
    }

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
