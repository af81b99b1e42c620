/*
 * Parses the reply to an invoke-URL action for a daily report: the usual msg and status strings
 * plus a nested action_response object. Gson maps each field from the key in its annotation, and
 * the setters let code build or change an instance by hand.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class InvokeUrlActionDailyReport {

    /**
     * Same action_response key as in the monthly reply, but typed ActionResponseDaily, so the
     * nested object is read with that class's fields.
     */
    @SerializedName("action_response")
    private ActionResponseDaily mActionResponseDaily;

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    public ActionResponseDaily getActionResponseDaily() {
        return mActionResponseDaily;
    }

    public void setActionResponseDaily(ActionResponseDaily mActionResponseDaily) {
        this.mActionResponseDaily = mActionResponseDaily;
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
