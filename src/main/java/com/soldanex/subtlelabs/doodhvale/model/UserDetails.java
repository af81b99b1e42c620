/*
 * Holds three Gson-filled strings with getters only, so values arrive through deserialization and
 * each is null when its key is absent.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's name and email inside user_record. Serializable because UserRecord is.
 */
public class UserDetails implements Serializable {

    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("last_name")
    private String mLastName;
    /**
     * Email is stored as sent, with no format check.
     */
    @SerializedName("email")
    private String mEmail;

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getEmail() {
        return mEmail;
    }

}
