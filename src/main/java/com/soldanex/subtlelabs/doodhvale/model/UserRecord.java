/*
 * Groups a user's address, profile, details and the object read from is_register_info, which
 * callers reach through getFreeTrialPrimeInfo. Gson leaves any absent part null. Java
 * serialization of a record succeeds only if each non-null Address, User, UserDetails and Result
 * it holds is itself serializable.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRecord implements Serializable {
    @SerializedName("address")
    private Address mAddress;
    @SerializedName("user")
    private User mUser;
    @SerializedName("user_details")
    private UserDetails mUserDetails;

    @SerializedName("is_register_info")
    private Result freeTrialPrimeInfo;

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        this.mAddress = address;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        this.mUser = user;
    }

    public UserDetails getUserDetails() {
        return mUserDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.mUserDetails = userDetails;
    }

    public Result getFreeTrialPrimeInfo() {
        return freeTrialPrimeInfo;
    }

    public void setFreeTrialPrimeInfo(Result freeTrialPrimeInfo) {
        this.freeTrialPrimeInfo = freeTrialPrimeInfo;
    }
}
