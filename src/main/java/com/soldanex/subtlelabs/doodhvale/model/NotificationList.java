package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * One notification row: its text and the time it was sent, both shown as the server wrote them.
 */
public class NotificationList {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("created_at")
    private String mCreatedAt;

    public String getMessage() {
        return mMessage;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

}
