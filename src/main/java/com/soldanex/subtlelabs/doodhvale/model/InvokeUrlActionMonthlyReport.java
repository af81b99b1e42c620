/*
 * Parses the reply to an invoke-URL action for a monthly report into msg, status and a nested
 * action_response object. Gson fills the fields from the annotated keys. It has the same layout as
 * MonthlyTestReportResponse, and both use ActionResponse for the nested part.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class InvokeUrlActionMonthlyReport {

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
