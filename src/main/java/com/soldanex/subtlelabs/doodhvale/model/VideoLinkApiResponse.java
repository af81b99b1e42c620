package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the video link action (getVideoLink): whether the home shows the intro video
 * ("true"), its link, and the seconds before skip and cancel show.
 */
public class VideoLinkApiResponse {

    @SerializedName("is_video_display")
    private String isVideoDisplay;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("visiblity_time")
    private int visiblityTime;

    public String getIsVideoDisplay() {
        return isVideoDisplay;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVisiblityTime() {
        return visiblityTime;
    }
}
