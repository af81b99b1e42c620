package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the Places Autocomplete web service (api/place/autocomplete/json). status is "OK" when
 * predictions were found, otherwise a code such as "ZERO_RESULTS" or "REQUEST_DENIED".
 */
public class GooglePlaceAutoCompleteResponse {

    @SerializedName("predictions")
    private List<Prediction> mPredictions;
    @SerializedName("status")
    private String mStatus;

    public List<Prediction> getPredictions() {
        return mPredictions;
    }

    public String getStatus() {
        return mStatus;
    }

}
