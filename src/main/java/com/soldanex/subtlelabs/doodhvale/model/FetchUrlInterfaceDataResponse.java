/*
 * Holds a reply naming an action and a numeric url_interface_id, with msg and status strings, all
 * bound by Gson.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class FetchUrlInterfaceDataResponse {

    @SerializedName("action_name")
    private String mActionName;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("url_interface_id")
    private Long mUrlInterfaceId;

    public String getActionName() {
        return mActionName;
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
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

    public Long getUrlInterfaceId() {
        return mUrlInterfaceId;
    }

    public void setUrlInterfaceId(Long urlInterfaceId) {
        mUrlInterfaceId = urlInterfaceId;
    }

}
