/*
 * Pause-subscription edit data: flags, a message and status, and the list of subscriptions, filled
 * by Gson from the reply. Most flags arrive as Strings and one as a Long, and none is interpreted
 * here, so any meaning of their values is up to the caller. Its own msg and status are separate
 * from those of the enclosing PauseSubscriptionResponse, and the two levels are read
 * independently.
 */
package com.soldanex.subtlelabs.doodhvale.model.pause_subscription;

import com.google.gson.annotations.SerializedName;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionList;

import java.util.List;

public class EditListData {

    /**
     * Kept as text, so comparing it to a flag value needs equals rather than ==, and must allow
     * for null when the key is missing.
     */
    @SerializedName("is_all_zero_validation")
    private String mIsAllZeroValidation;
    @SerializedName("is_editable")
    private String mIsEditable;
    /**
     * A boxed Long, so unboxing it into a long throws NullPointerException when the key was
     * absent.
     */
    @SerializedName("is_start_date_paused")
    private Long mIsStartDatePaused;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;
    /**
     * Null, not empty, when "subscription_list" is missing.
     */
    @SerializedName("subscription_list")
    private List<SubscriptionList> mSubscriptionList;

    public String getIsAllZeroValidation() {
        return mIsAllZeroValidation;
    }

    public void setIsAllZeroValidation(String mIsAllZeroValidation) {
        this.mIsAllZeroValidation = mIsAllZeroValidation;
    }

    public String getIsEditable() {
        return mIsEditable;
    }

    public void setIsEditable(String mIsEditable) {
        this.mIsEditable = mIsEditable;
    }

    public Long getIsStartDatePaused() {
        return mIsStartDatePaused;
    }

    public void setIsStartDatePaused(Long mIsStartDatePaused) {
        this.mIsStartDatePaused = mIsStartDatePaused;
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

    public List<SubscriptionList> getSubscriptionList() {
        return mSubscriptionList;
    }

    public void setSubscriptionList(List<SubscriptionList> mSubscriptionList) {
        this.mSubscriptionList = mSubscriptionList;
    }
}
