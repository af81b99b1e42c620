/*
 * Holds the server's reply to adding or editing a subscription, filled by Gson from JSON whose
 * keys are named in the @SerializedName annotations, then read by callers through the getters.
 * Besides status and message text, it carries a balance, a net price, several recharge amounts
 * with their warning and error texts, and int flags for callers to test when deciding what to show
 * next. Setters only overwrite a field and no method checks or derives any value, so any rule
 * linking these amounts has to be enforced by the code that reads them.
 */
package com.soldanex.subtlelabs.doodhvale.model.add_edit_subscription;

import com.google.gson.annotations.SerializedName;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionDetails;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with Java serialization, but that succeeds
 * only when the nested SubscriptionDetails, if not null, is Serializable too, because Java
 * serializes the whole object graph.
 */
public class AddEditSubscriptionResponse implements Serializable {

    /**
     * The quoted keys are the JSON contract with the server: Java field names can be renamed
     * freely, but changing a key string stops that field from being filled. Any key missing from
     * the reply leaves its String or object field null.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("msg")
    private String mMsg;
    /**
     * The balance arrives as a String, unlike the double amounts below, so callers must parse it
     * before any arithmetic; Gson also stores a bare JSON number here as its text, so 250.5
     * becomes "250.5".
     */
    @SerializedName("balance_amt")
    private String mBalanceAmt;
    /**
     * Primitive fields such as this one stay 0 when their key is absent or null, so callers cannot
     * tell a real zero from a missing value.
     */
    @SerializedName("net_price")
    private double netPrice;
    /**
     * Flags in this class are ints rather than booleans, so the JSON must send numbers here; a
     * JSON true or false makes Gson's parse fail with a JsonSyntaxException.
     */
    @SerializedName("insufficient")
    private int insufficient;
    @SerializedName("address_update")
    private int isUpdateAddress;
    @SerializedName("address_update_msg")
    private String addUpdateMsg;
    @SerializedName("delivery_time_slot_msg")
    private String deliveryTimeSlotMsg;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("msg_type")
    private String msgType;
    @SerializedName("subscription_details")
    private SubscriptionDetails subscriptionDetails;
    /**
     * The JSON key default_amount fills a field named requiredAmnt, so searching by the key and
     * searching by the getter name turn up different words.
     */
    @SerializedName("default_amount")
    private double requiredAmnt;
    @SerializedName("default_min_recharge_amount")
    private double defaultMinRechargeAmount;
    @SerializedName("is_payment_mode_display")
    private int isPaymentModeDisplayed;
    @SerializedName("payment_mode_text")
    private String paymentModeText;
    /**
     * The = 0 initializer applies because Gson builds this class through its implicit no-argument
     * constructor, so an absent is_msg_display leaves 0, the same value a primitive int would hold
     * without it.
     */
    @SerializedName("is_msg_display")
    private int isMsgDisplay = 0;
    @SerializedName("header")
    private String header;
    @SerializedName("body")
    private String body;
    @SerializedName("is_recharge_popup_skipped")
    private int isRechargePopupSkipped;

    @SerializedName("pincode_status")
    private String pincodeStatus;

    @SerializedName("default_recharge_str")
    private String defaultRechargeStr;

    @SerializedName("show_delivery_screen")
    private int showDeliveryScreen = 0;

    @SerializedName("warning_msg_for_default_amount")
    private String warningMsgForDefaultAmount;

    @SerializedName("error_msg_for_min_amount")
    private String errorMsgForMinAmount;

    @SerializedName("strict_min_amount_recharge")
    private int strictMinAmountRecharge;

    public int getIsUpdateAddress() {
        return isUpdateAddress;
    }

    public void setIsUpdateAddress(int isUpdateAddress) {
        this.isUpdateAddress = isUpdateAddress;
    }

    public String getBalanceAmt() {
        return mBalanceAmt;
    }

    public void setBalanceAmt(String balanceAmt) {
        mBalanceAmt = balanceAmt;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(double netPrice) {
        this.netPrice = netPrice;
    }

    public int getInsufficient() {
        return insufficient;
    }

    public void setInsufficient(int insufficient) {
        this.insufficient = insufficient;
    }

    public String getAddUpdateMsg() {
        return addUpdateMsg;
    }

    public void setAddUpdateMsg(String addUpdateMsg) {
        this.addUpdateMsg = addUpdateMsg;
    }

    public String getDeliveryTimeSlotMsg() {
        return deliveryTimeSlotMsg;
    }

    public void setDeliveryTimeSlotMsg(String deliveryTimeSlotMsg) {
        this.deliveryTimeSlotMsg = deliveryTimeSlotMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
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

    public double getDefaultMinRechargeAmount() {
        return defaultMinRechargeAmount;
    }

    public void setDefaultMinRechargeAmount(double defaultMinRechargeAmount) {
        this.defaultMinRechargeAmount = defaultMinRechargeAmount;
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

    public int getIsRechargePopupSkipped() {
        return isRechargePopupSkipped;
    }

    public void setIsRechargePopupSkipped(int isRechargePopupSkipped) {
        this.isRechargePopupSkipped = isRechargePopupSkipped;
    }

    /**
     * getmBalanceAmt and setmBalanceAmt read and write the same mBalanceAmt as getBalanceAmt and
     * setBalanceAmt, so a value set through one pair is returned by the other; the msg and status
     * pairs below share their fields the same way.
     */
    public String getmBalanceAmt() {
        return mBalanceAmt;
    }

    public void setmBalanceAmt(String mBalanceAmt) {
        this.mBalanceAmt = mBalanceAmt;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getPincodeStatus() {
        return pincodeStatus;
    }

    public void setPincodeStatus(String pincodeStatus) {
        this.pincodeStatus = pincodeStatus;
    }

    public String getDefaultRechargeStr() {
        return defaultRechargeStr;
    }

    public void setDefaultRechargeStr(String defaultRechargeStr) {
        this.defaultRechargeStr = defaultRechargeStr;
    }

    public int getShowDeliveryScreen() {
        return showDeliveryScreen;
    }

    public void setShowDeliveryScreen(int showDeliveryScreen) {
        this.showDeliveryScreen = showDeliveryScreen;
    }

    public String getWarningMsgForDefaultAmount() {
        return warningMsgForDefaultAmount;
    }

    public void setWarningMsgForDefaultAmount(String warningMsgForDefaultAmount) {
        this.warningMsgForDefaultAmount = warningMsgForDefaultAmount;
    }

    public String getErrorMsgForMinAmount() {
        return errorMsgForMinAmount;
    }

    public void setErrorMsgForMinAmount(String errorMsgForMinAmount) {
        this.errorMsgForMinAmount = errorMsgForMinAmount;
    }

    public int getStrictMinAmountRecharge() {
        return strictMinAmountRecharge;
    }

    public void setStrictMinAmountRecharge(int strictMinAmountRecharge) {
        this.strictMinAmountRecharge = strictMinAmountRecharge;
    }
}
