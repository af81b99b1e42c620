/*
 * Holds a feedback-submission reply: a status, a message, and the nested "feedback" object parsed
 * as a Feedback.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class SubmitFeedback {

    /**
     * Null when the reply carries no "feedback" object, so callers must check it before reading
     * the echoed feedback.
     */
    @SerializedName("feedback")
    private Feedback mFeedback;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public Feedback getFeedback() {
        return mFeedback;
    }

    public void setFeedback(Feedback mFeedback) {
        this.mFeedback = mFeedback;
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
