package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of users/home-slider-for-customer: the home banners, split by their action name into the
 * top slider and the offers row.
 */
public class BannerApiResponse {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("slider_image")
    private List<SliderImage> mSliderImage;

    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    /**
     * Null if "slider_image" is missing or null.
     */
    public List<SliderImage> getSliderImage() {
        return mSliderImage;
    }

    public void setSliderImage(List<SliderImage> mSliderImage) {
        this.mSliderImage = mSliderImage;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
