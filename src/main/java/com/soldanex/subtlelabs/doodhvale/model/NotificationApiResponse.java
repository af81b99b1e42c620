package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's notifications. notification_list is null when the key is absent.
 */
public class NotificationApiResponse {

    @SerializedName("notification_list")
    private List<NotificationList> mNotificationList;
    @SerializedName("status")
    private String mStatus;

    public List<NotificationList> getNotificationList() {
        return mNotificationList;
    }

    public String getStatus() {
        return mStatus;
    }

}
