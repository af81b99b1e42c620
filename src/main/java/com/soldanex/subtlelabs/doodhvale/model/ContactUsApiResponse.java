package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the contact_us action: the number to call and the message shown before calling.
 */
public class ContactUsApiResponse {

    @SerializedName("contact")
    private String mContact;
    @SerializedName("contact_msg")
    private String mContactMsg;
    @SerializedName("status")
    private String mStatus;

    public String getContact() {
        return mContact;
    }

    public String getContactMsg() {
        return mContactMsg;
    }

    public String getStatus() {
        return mStatus;
    }

}
