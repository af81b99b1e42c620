/*
 * Carries the reply to a subscription day-quantity change: message texts (header, body, msg,
 * msg_type), an error code, a status, a display value and two amounts. Gson fills every field from
 * its snake_case key; nothing here computes or checks the values.
 */
package com.soldanex.subtlelabs.doodhvale.model.change_subscription_day_quantity_api;

import com.google.gson.annotations.SerializedName;

public class ChangeSubsDayQtyResponse {

    @SerializedName("body")
    private String mBody;
    /**
     * Primitive double: when default_amount is absent Gson leaves 0.0, so a missing amount reads
     * the same as a real zero; {"default_amount": 45.5} gives 45.5.
     */
    @SerializedName("default_amount")
    private double mDefaultAmount;
    @SerializedName("error_code")
    private String mErrorCode;
    @SerializedName("header")
    private String mHeader;
    /**
     * Boxed Long, so an absent key yields null and unboxing it to long throws
     * NullPointerException; a quoted "1" is also read as 1.
     */
    @SerializedName("is_msg_display")
    private Long mIsMsgDisplay;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("msg_type")
    private String mMsgType;
    @SerializedName("status")
    private String mStatus;
    /**
     * Same primitive rule as the default amount: an absent wallet_balance reads as 0.0.
     */
    @SerializedName("wallet_balance")
    private double mWalletBalance;

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    public double getDefaultAmount() {
        return mDefaultAmount;
    }

    public void setDefaultAmount(double defaultAmount) {
        this.mDefaultAmount = defaultAmount;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        this.mHeader = header;
    }

    public Long getIsMsgDisplay() {
        return mIsMsgDisplay;
    }

    public void setIsMsgDisplay(Long isMsgDisplay) {
        this.mIsMsgDisplay = isMsgDisplay;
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

    public double getWalletBalance() {
        return mWalletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.mWalletBalance = walletBalance;
    }

}
