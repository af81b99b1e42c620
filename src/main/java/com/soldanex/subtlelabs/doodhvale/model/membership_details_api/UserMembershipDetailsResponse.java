/*
 * Wraps a membership-details reply: a status and message string plus the nested
 * ResponseMembershipData, which stays null when "membership_data" is absent.
 */
package com.soldanex.subtlelabs.doodhvale.model.membership_details_api;

import com.google.gson.annotations.SerializedName;

public class UserMembershipDetailsResponse {

    @SerializedName("status")
    private String mStatus;
    /**
     * The field is public while its accessors are private, so code outside the class reads and
     * writes it directly. It is null when "button_enable" is missing.
     */
    @SerializedName("button_enable")
    public Integer mButtonEnable;

    private Integer getButtonEnable() {
        return mButtonEnable;
    }

    private void setButtonEnable(Integer mButtonEnable) {
        this.mButtonEnable = mButtonEnable;
    }

    @SerializedName("membership_data")
    private ResponseMembershipData mResponseMembershipData;
    @SerializedName("msg")
    private String mMsg;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public ResponseMembershipData getResponseMembershipData() {
        return mResponseMembershipData;
    }

    public void setResponseMembershipData(ResponseMembershipData responseMembershipData) {
        this.mResponseMembershipData = responseMembershipData;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

}
