/*
 * Holds the feedback reason reply, which carries two separate lists, plain reasons under
 * feedbacklist and popup offer entries under popup_offer_feedbacklist, plus msg and status
 * strings.
 */
package com.soldanex.subtlelabs.doodhvale.model.feedback_reason_api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackReasonResponse {

    /**
     * The key is the single lower-case word feedbacklist; Gson matching is case-sensitive, so
     * feedbackList would not fill it.
     */
    @SerializedName("feedbacklist")
    private List<Feedbacklist> mFeedbacklist;
    @SerializedName("msg")
    private String mMsg;
    /**
     * Either list can be null on its own when its key is absent; having one does not imply the
     * other.
     */
    @SerializedName("popup_offer_feedbacklist")
    private List<PopupOfferFeedbacklist> mPopupOfferFeedbacklist;
    @SerializedName("status")
    private String mStatus;

    public List<Feedbacklist> getFeedbacklist() {
        return mFeedbacklist;
    }

    public void setFeedbacklist(List<Feedbacklist> feedbacklist) {
        this.mFeedbacklist = feedbacklist;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public List<PopupOfferFeedbacklist> getPopupOfferFeedbacklist() {
        return mPopupOfferFeedbacklist;
    }

    public void setPopupOfferFeedbacklist(List<PopupOfferFeedbacklist> popupOfferFeedbacklist) {
        this.mPopupOfferFeedbacklist = popupOfferFeedbacklist;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
