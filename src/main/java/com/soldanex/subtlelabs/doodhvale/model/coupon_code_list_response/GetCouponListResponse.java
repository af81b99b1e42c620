/*
 * Wraps the coupon list reply: Gson maps code_list to a list of CodeList entries next to the msg
 * and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCouponListResponse {

    /**
     * Null when code_list is missing; an empty JSON array gives an empty list, so the two cases
     * can be told apart.
     */
    @SerializedName("code_list")
    private List<CodeList> mCodeList;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public List<CodeList> getCodeList() {
        return mCodeList;
    }

    public void setCodeList(List<CodeList> codeList) {
        this.mCodeList = codeList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
