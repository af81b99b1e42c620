/*
 * Wraps a feedback list reply: Gson binds the feedbacklist array into Feedbacklist entries and
 * reads the msg and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackData {

    @SerializedName("feedbacklist")
    private List<Feedbacklist> mFeedbacklist;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public List<Feedbacklist> getFeedbacklist() {
        return mFeedbacklist;
    }

    public void setFeedbacklist(List<Feedbacklist> feedbacklist) {
        mFeedbacklist = feedbacklist;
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
