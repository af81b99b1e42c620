package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of refresh-token: with status "000000" it carries a new access token and refresh token,
 * under the same keys as the log-in reply (Result).
 */
public class RefreshTokenResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("refresh_token")
    private String mRefreshToken;

    public String getStatus() {
        return mStatus;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

}
