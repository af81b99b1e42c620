/*
 * A user profile as Gson reads it: contact and name fields, gender, coordinates, two int flags and
 * a nested UserRecord. Field declarations are interleaved with accessors, which has no effect on
 * which JSON key fills which field. The class is Serializable, and UserRecord in turn holds a
 * User, so the two types can nest to any depth. Java serialization tracks object identity, so a
 * shared or cyclic reference is written once.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Both flags are ints, so a missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("is_active_prime")
    private int is_active_prime;
    @SerializedName("is_show_rate_us")
    private int is_show_rate_us;
    public int getIs_show_rate_us() {
        return is_show_rate_us;
    }

    public void setIs_show_rate_us(int is_show_rate_us) {
        this.is_show_rate_us = is_show_rate_us;
    }

    /**
     * Coordinates default to 0.0 when absent, which is a valid position, so absence cannot be told
     * from a real zero.
     */
    @SerializedName("longitude")
    private double longitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @SerializedName("latitude")
    private double latitude;

    public int getIs_active_prime() {
        return is_active_prime;
    }

    public void setIs_active_prime(int is_active_prime) {
        this.is_active_prime = is_active_prime;
    }


    @SerializedName("gender")
    private String gender;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;
    /**
     * Boxed Long: null when user_id is missing, so unboxing it to long throws
     * NullPointerException.
     */
    @SerializedName("user_id")
    private Long mUserId;
    @SerializedName("user_record")
    private UserRecord mUserRecord;
    @SerializedName("username")
    private String mUsername;

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public Long getUserId() {
        return mUserId;
    }

    public void setUserId(Long userId) {
        this.mUserId = userId;
    }

    public UserRecord getUserRecord() {
        return mUserRecord;
    }

    public void setUserRecord(UserRecord userRecord) {
        this.mUserRecord = userRecord;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
