/*
 * Describes one city entry with active and city2state numbers, a city name and an id, each read by
 * Gson from its matching key.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class CityList {

    /**
     * Boxed Long, so a missing active key leaves null rather than 0, and unboxing that null would
     * throw.
     */
    @SerializedName("active")
    private Long mActive;
    @SerializedName("city")
    private String mCity;
    @SerializedName("city2state")
    private Long mCity2state;

    public Long getActive() {
        return mActive;
    }

    public void setActive(Long active) {
        mActive = active;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public Long getCity2state() {
        return mCity2state;
    }

    public void setCity2state(Long city2state) {
        mCity2state = city2state;
    }

    @SerializedName("id")
    private int mId;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

}
