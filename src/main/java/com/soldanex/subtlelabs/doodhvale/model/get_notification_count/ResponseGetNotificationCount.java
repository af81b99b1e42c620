package com.soldanex.subtlelabs.doodhvale.model.get_notification_count;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the get_unread_notification_count action. The count sits in a nested object, which is
 * null when its key is absent.
 */
public class ResponseGetNotificationCount {

    @SerializedName("responseGetUnreadNotificationCount")
    private ResponseGetUnreadNotificationCount mResponseGetUnreadNotificationCount;
    @SerializedName("status")
    private String mStatus;

    public ResponseGetUnreadNotificationCount getResponseGetUnreadNotificationCount() {
        return mResponseGetUnreadNotificationCount;
    }

    public String getStatus() {
        return mStatus;
    }

}
