/*
 * Carries a parsed referral-message reply: a status, a message to display, and a separate text
 * meant for sharing, each filled from its own JSON key.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ReferralMessage {

    @SerializedName("msg")
    private String mMsg;
    /**
     * Filled only from "msg_to_share" and stays null when the reply omits that key, so callers
     * must check it before passing it on.
     */
    @SerializedName("msg_to_share")
    private String mMsgToShare;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getMsgToShare() {
        return mMsgToShare;
    }

    public void setMsgToShare(String mMsgToShare) {
        this.mMsgToShare = mMsgToShare;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
