/*
 * Holds a reply listing subscriptions for a multiple-pause request, alongside msg and status. Gson
 * builds the list from the subscription_list JSON array, using SubscriptionList for each element.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultiplePauseData {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    /**
     * If the key is missing this stays null. An empty JSON array gives an empty list instead, so
     * callers should handle both before iterating.
     */
    @SerializedName("subscription_list")
    private List<SubscriptionList> mSubscriptionList;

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
