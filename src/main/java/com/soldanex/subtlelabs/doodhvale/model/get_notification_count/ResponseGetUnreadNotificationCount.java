package com.soldanex.subtlelabs.doodhvale.model.get_notification_count;

import com.google.gson.annotations.SerializedName;

/**
 * The unread notification count shown on the dashboard bell; a missing key reads as 0.
 */
public class ResponseGetUnreadNotificationCount {

    @SerializedName("unread_notification_count")
    private int mUnreadNotificationCount;

    public int getUnreadNotificationCount() {
        return mUnreadNotificationCount;
    }

}
