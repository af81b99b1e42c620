/*
 * Holds a subscription-listing reply. It has three lists (subscriptions, pauses and info banners),
 * flags for editing, an all-zero check and a paused start date, and a default date to display.
 * Gson fills each list from its own key, and a missing key leaves that list null rather than
 * empty. So callers must null-check each list separately before use.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeResult {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("pause_list")
    private List<PauseList> mPauseList;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("subscription_list")
    private List<SubscriptionList> mSubscriptionList;
    @SerializedName("info_banners")
    private List<InfoBanners> mInfoBanners;
    /**
     * isEditable and isAllZero are Strings, while isStartDatePaused is an int. Callers must
     * compare the first two as text and the third as a number.
     */
    @SerializedName("is_editable")
    private String isEditable;
    @SerializedName("is_all_zero_validation")
    private String isAllZero;
    @SerializedName("is_start_date_paused")
    private int isStartDatePaused;
    /**
     * The default display date is kept as the server's string. No date parsing or format check
     * happens in this class.
     */
    @SerializedName("default_display_date")
    private String defaultDisplayDate;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public List<PauseList> getPauseList() {
        return mPauseList;
    }

    public void setPauseList(List<PauseList> mPauseList) {
        this.mPauseList = mPauseList;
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

    public List<InfoBanners> getInfoBanners() {
        return mInfoBanners;
    }

    public void setInfoBanners(List<InfoBanners> mInfoBanners) {
        this.mInfoBanners = mInfoBanners;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public String getIsAllZero() {
        return isAllZero;
    }

    public void setIsAllZero(String isAllZero) {
        this.isAllZero = isAllZero;
    }

    public int getIsStartDatePaused() {
        return isStartDatePaused;
    }

    public void setIsStartDatePaused(int isStartDatePaused) {
        this.isStartDatePaused = isStartDatePaused;
    }

    public String getDefaultDisplayDate() {
        return defaultDisplayDate;
    }

    public void setDefaultDisplayDate(String defaultDisplayDate) {
        this.defaultDisplayDate = defaultDisplayDate;
    }
}
