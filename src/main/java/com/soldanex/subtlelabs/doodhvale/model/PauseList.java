/*
 * Describes one pause on a subscription: its pause id, the subscription id, start and end dates
 * and a status. Every value is a String read by Gson from snake_case keys.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class PauseList {

    /**
     * Dates are kept as text exactly as sent. Any comparison or formatting needs the caller to
     * parse them in the server's format.
     */
    @SerializedName("end_date")
    private String mEndDate;

    @SerializedName("pause_id")
    private String mPauseId;

    @SerializedName("start_date")
    private String mStartDate;

    /**
     * This status belongs to the individual pause entry, not to the reply that contains the list.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("subscription_id")
    private String mSubscriptionId;

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public String getPauseId() {
        return mPauseId;
    }

    public void setPauseId(String mPauseId) {
        this.mPauseId = mPauseId;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Setters accept any string, including null, with no checks. An end date earlier than the
     * start date is not rejected here.
     */
    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String mSubscriptionId) {
        this.mSubscriptionId = mSubscriptionId;
    }

}
