package com.soldanex.subtlelabs.doodhvale.model;

/**
 * Reply of the video link action (getVideoLink). No caller sends that request or reads a member
 * of this reply, so Gson skips its keys.
 */
public class VideoLinkApiResponse {

}
