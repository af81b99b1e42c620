/*
 * Wraps a city list reply: Gson turns the city_list array into a List of CityList entries
 * alongside msg and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityData {

    @SerializedName("city_list")
    private List<CityList> mCityList;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public List<CityList> getCityList() {
        return mCityList;
    }

    public void setCityList(List<CityList> cityList) {
        mCityList = cityList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
