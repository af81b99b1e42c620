/*
 * Parses a monthly test report reply into msg, status and a nested action_response object read as
 * ActionResponse. The layout is the same as InvokeUrlActionMonthlyReport. All fields are plain
 * storage filled by Gson or set by hand.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class MonthlyTestReportResponse {

    @SerializedName("action_response")
    private ActionResponse mActionResponse;

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    public ActionResponse getActionResponse() {
        return mActionResponse;
    }

    public void setActionResponse(ActionResponse mActionResponse) {
        this.mActionResponse = mActionResponse;
    }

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
