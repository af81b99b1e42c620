package com.soldanex.subtlelabs.doodhvale.model;

/** Reply of refresh-token (ApiInterface.getRefreshToken). */
public class RefreshTokenResponse {
}
