package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Place Details web service (api/place/details/json); only the place's coordinates
 * (result.geometry.location) are read. result is null when the service answers with an error
 * status.
 */
public class PlaceDetailsResponse {

    @SerializedName("result")
    private Result mResult;

    public Result getResult() {
        return mResult;
    }

    /**
     * The place found.
     */
    public static class Result {

        @SerializedName("geometry")
        private Geometry mGeometry;

        public Geometry getGeometry() {
            return mGeometry;
        }
    }

    /**
     * Where the place lies.
     */
    public static class Geometry {

        @SerializedName("location")
        private Location mLocation;

        public Location getLocation() {
            return mLocation;
        }
    }

    /**
     * Latitude and longitude in degrees.
     */
    public static class Location {

        @SerializedName("lat")
        private double mLat;
        @SerializedName("lng")
        private double mLng;

        public double getLat() {
            return mLat;
        }

        public double getLng() {
            return mLng;
        }
    }

}
