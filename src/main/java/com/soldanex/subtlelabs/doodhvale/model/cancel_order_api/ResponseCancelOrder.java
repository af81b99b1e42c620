/*
 * Holds the nested cancel-order result: four string fields filled by Gson from error_code, msg,
 * msg_type and status, each reached through a plain getter and setter pair.
 */
package com.soldanex.subtlelabs.doodhvale.model.cancel_order_api;

import com.google.gson.annotations.SerializedName;

public class ResponseCancelOrder {

    /**
     * Typed as String, so Gson turns a numeric JSON value such as 404 into the text "404"; an
     * absent key leaves null.
     */
    @SerializedName("error_code")
    private String mErrorCode;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("msg_type")
    private String mMsgType;
    @SerializedName("status")
    private String mStatus;

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getMsgType() {
        return mMsgType;
    }

    public void setMsgType(String msgType) {
        this.mMsgType = msgType;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
