package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's delivery address inside user_record. Serializable because UserRecord is.
 */
public class Address implements Serializable {

    @SerializedName("id")
    private String mId;
    /**
     * The house/flat line; the server may send "<invalid address>" or "invalid address" here.
     */
    @SerializedName("address1")
    private String mAddress1;
    /**
     * The landmark entered by the user.
     */
    @SerializedName("area")
    private String mArea;
    @SerializedName("gps_address")
    private String mGpsAddress;
    @SerializedName("city")
    private String mCity;
    @SerializedName("state")
    private String mState;
    @SerializedName("pincode")
    private String mPincode;
    /**
     * Primitive doubles: a missing key reads as 0.0.
     */
    @SerializedName("latitude")
    private double mLatitude;
    @SerializedName("longitude")
    private double mLongitude;

    public String getId() {
        return mId;
    }

    public String getAddress1() {
        return mAddress1;
    }

    public String getArea() {
        return mArea;
    }

    public String getGpsAddress() {
        return mGpsAddress;
    }

    public String getCity() {
        return mCity;
    }

    public String getState() {
        return mState;
    }

    public String getPincode() {
        return mPincode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

}
