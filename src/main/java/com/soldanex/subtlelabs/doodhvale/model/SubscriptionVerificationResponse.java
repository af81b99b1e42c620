/*
 * Carries the server's verdict on a subscription check. It holds an error code and message, the
 * nested SubscriptionDetails and an amount. Int switches say whether a payment-mode text, a
 * message with header and body, and a recharge popup apply. Gson builds it through the implicit
 * no-argument constructor, so field initializers run before any JSON key is applied. Accessors
 * only read or replace one field each.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionVerificationResponse {
    @SerializedName("error_code")
    private String errorCode;
    @Expose
    private String msg;
    @SerializedName("msg_type")
    private String msgType;
    @SerializedName("subscription_details")
    private SubscriptionDetails subscriptionDetails;
    /**
     * The key default_amount lands in requiredAmnt as a double. It is 0.0 when absent and carries
     * binary floating-point rounding; for example, 0.1 is not stored exactly.
     */
    @SerializedName("default_amount")
    private double requiredAmnt;
    @SerializedName("is_payment_mode_display")
    private int isPaymentModeDisplayed;
    @SerializedName("payment_mode_text")
    private String paymentModeText;
    /**
     * The explicit 0 equals the int default, so a missing is_msg_display key leaves 0 either way.
     */
    @SerializedName("is_msg_display")
    private int isMsgDisplay = 0;
    @SerializedName("header")
    private String header;
    @SerializedName("body")
    private String body;
    @SerializedName("is_recharge_popup_skipped")
    private int isRechargePopupSkipped;

    public int getIsRechargePopupSkipped() {
        return isRechargePopupSkipped;
    }

    public void setIsRechargePopupSkipped(int isRechargePopupSkipped) {
        this.isRechargePopupSkipped = isRechargePopupSkipped;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public void setSubscriptionDetails(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    public double getRequiredAmnt() {
        return requiredAmnt;
    }

    public void setRequiredAmnt(double requiredAmnt) {
        this.requiredAmnt = requiredAmnt;
    }

    public int getIsPaymentModeDisplayed() {
        return isPaymentModeDisplayed;
    }

    public void setIsPaymentModeDisplayed(int isPaymentModeDisplayed) {
        this.isPaymentModeDisplayed = isPaymentModeDisplayed;
    }

    public String getPaymentModeText() {
        return paymentModeText;
    }

    public void setPaymentModeText(String paymentModeText) {
        this.paymentModeText = paymentModeText;
    }

    public int getIsMsgDisplay() {
        return isMsgDisplay;
    }

    public void setIsMsgDisplay(int isMsgDisplay) {
        this.isMsgDisplay = isMsgDisplay;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
