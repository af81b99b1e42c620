/*
 * Holds one map-picked address as ten text fields, each tied by @SerializedName to a JSON key so
 * Gson can read or write it, with one plain getter and setter per field. No setter checks, trims
 * or copies values across fields, so any field never set stays null.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The delivery address picked on the map, handed from DeliveryLocationFragment to
 * UpdateProfileFragment under the "gps_data" argument, so it stays Serializable.
 */
public class GpsData implements Serializable {

    /**
     * All ten fields are Strings, so the whole object can serialize as a fragment argument, and
     * any key missing from the JSON leaves its field null.
     */
    @SerializedName("country")
    private String mCountry;
    @SerializedName("locality")
    private String mLocality;
    @SerializedName("name")
    private String mName;
    /**
     * Kept as text, so it is never parsed as a number and keeps the exact characters it was given.
     */
    @SerializedName("pincode")
    private String mPincode;
    @SerializedName("region_code")
    private String mRegionCode;
    @SerializedName("state")
    private String mState;
    @SerializedName("sub_locality")
    private String mSubLocality;
    /**
     * default_add and gps_address are separate keys; nothing in this class fills one from the
     * other.
     */
    @SerializedName("default_add")
    private String mDefaultAdd;
    @SerializedName("gps_address")
    private String mGpsAddress;
    @SerializedName("landmark")
    private String mLandmark;

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public String getLocality() {
        return mLocality;
    }

    public void setLocality(String locality) {
        this.mLocality = locality;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPincode() {
        return mPincode;
    }

    public void setPincode(String pincode) {
        this.mPincode = pincode;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setRegionCode(String regionCode) {
        this.mRegionCode = regionCode;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public String getSubLocality() {
        return mSubLocality;
    }

    public void setSubLocality(String subLocality) {
        this.mSubLocality = subLocality;
    }

    public String getDefaultAdd() {
        return mDefaultAdd;
    }

    public void setDefaultAdd(String defaultAdd) {
        this.mDefaultAdd = defaultAdd;
    }

    public String getGpsAddress() {
        return mGpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.mGpsAddress = gpsAddress;
    }

    /**
     * An empty landmark and a null one stay distinct here.
     */
    public String getLandmark() {
        return mLandmark;
    }

    public void setLandmark(String landmark) {
        this.mLandmark = landmark;
    }

}
