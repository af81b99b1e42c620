package com.soldanex.subtlelabs.doodhvale.model.get_feedback_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of subscriptions/service-feedback-list: the user's service feedback cases. The list is
 * null when "feedback_list" is absent.
 */
public class GetFeedbackListResponse {

    @SerializedName("feedback_list")
    private List<FeedbackListItem> feedbackList;

    @SerializedName("status")
    private String status;

    public List<FeedbackListItem> getFeedbackList() {
        return feedbackList;
    }

    public String getStatus() {
        return status;
    }
}
