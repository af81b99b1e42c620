/*
 * Holds one Gson-parsed reply for the account view: status and message, billing figures, a list of
 * account rows, fixed amounts for set delivery counts, and many payment-option strings and flags.
 * Gson fills the private fields straight from the JSON keys named in each @SerializedName, so the
 * getters and setters only read or replace a field and add no checks or conversion. Renaming a
 * Java field or method leaves the JSON mapping intact, while editing an annotation string breaks
 * it for that key. Fields of type int default to 0 when a key is missing, while String, Float and
 * list fields stay null.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppAccountViewResponse {

    /**
     * Status and message are kept as the raw strings sent; this class does not check or map their
     * values.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("msg")
    private String mMsg;
    /**
     * Whole-number amount; Gson rejects a fractional JSON value for this int field, which
     * pending_amount below can hold.
     */
    @SerializedName("default_amount")
    private int mDefaultAmount;
    /**
     * One of three separate gateway keys in this reply, with app_payment_gateway and
     * app_payment_gateway_v2; each is stored on its own and none falls back to another.
     */
    @SerializedName("payment_gateway")
    private String mPaymentGateway;
    @SerializedName("bill_amount")
    private int mBillAmount;
    /**
     * Boxed Float, unlike the int amounts, so it keeps fractions and is null rather than 0 when
     * the key is absent.
     */
    @SerializedName("pending_amount")
    private Float mPendingAmount;
    @SerializedName("user_id")
    private String mUserId;
    @SerializedName("app_payment_gateway")
    private String mAppPaymentGateway;
    /**
     * Gson builds this list of AppAccountViewAccountList items from the JSON array; it is null,
     * not empty, if the key is missing.
     */
    @SerializedName("app_account_view_account_list")
    private List<AppAccountViewAccountList> mAppAccountViewAccountList;
    /**
     * The seven deliveries-amount fields each pair a count named in the key with an amount; each
     * is 0 when its key is absent, so a missing value looks the same as a real 0.
     */
    @SerializedName("five_deliveries_amount")
    private int mFiveDeliveriesAmount;
    @SerializedName("seven_deliveries_amount")
    private int mSevenDeliveriesAmount;
    @SerializedName("fifteen_deliveries_amount")
    private int mFifteenDeliveriesAmount;
    @SerializedName("thirty_deliveries_amount")
    private int mThirtyDeliveriesAmount;
    @SerializedName("fourty_five_deliveries_amount")
    private int mFourtyFiveDeliveriesAmount;
    @SerializedName("sixty_deliveries_amount")
    private int mSixtyDeliveriesAmount;
    @SerializedName("ninety_deliveries_amount")
    private int mNinetyDeliveriesAmount;
    /**
     * Flag held as an int, not a boolean, so callers compare its number; a missing key gives 0.
     */
    @SerializedName("is_quick_payment_button_display")
    private int mIsQuickPaymentButtonDisplay;
    /**
     * These _v2 keys feed fields whose names drop the suffix, so searching for the key text will
     * not find the field name.
     */
    @SerializedName("app_payment_cc_v2")
    private String mAppPaymentCC;
    @SerializedName("app_payment_upi_v2")
    private String mAppPaymentUpi;
    @SerializedName("app_payment_wallet_paytm_v2")
    private String mAppPaymentWalletPaytm;
    @SerializedName("app_payment_wallet_mobikwik_v2")
    private String mAppPaymentWalletMobikwik;
    @SerializedName("app_payment_wallet_olamoney_v2")
    private String mAppPaymentWalletOlamoney;
    @SerializedName("app_payment_wallet_jiomoney_v2")
    private String mAppPaymentWalletJiomoney;
    @SerializedName("app_payment_wallet_freecharge_v2")
    private String mAppPaymentWalletFreecharge;
    /**
     * Read from a key without the _v2 suffix, unlike the payment-option fields just above.
     */
    @SerializedName("app_payment_cc_info")
    private String appPaymentCCInfo;
    @SerializedName("app_payment_gateway_v2")
    private String mAppPaymentGatewayV2;
    /**
     * int flag from is_si_feature_enabled; 0 when the key is absent.
     */
    @SerializedName("is_si_feature_enabled")
    private int isSIEnabled;
    /**
     * Despite the is prefix, this holds a String from si_payment_gateway_name, not a flag.
     */
    @SerializedName("si_payment_gateway_name")
    private String isPaymentGatewayName;
    @SerializedName("si_banner_url")
    private String siBannerUrl;
    /**
     * Amounts arrive as strings in a concrete ArrayList, so callers must parse each entry before
     * any arithmetic; null if the key is absent.
     */
    @SerializedName("si_default_amounts")
    private ArrayList<String> siDefaultAmounts;
    @SerializedName("si_external_marquee_text")
    private String siExternalMarqueeText;
    @SerializedName("instant_payment_banner_url")
    private String instantPaymentBannerUrl;
    @SerializedName("instant_payment_marquee_text")
    private String instantPaymentMarqueeText;
    /**
     * Kept as sent; nothing here checks it against the payment-option fields above.
     */
    @SerializedName("select_default_payment_option")
    private String selectDefaultPaymentOption;

    /**
     * Returns the field itself, not a copy, so edits to the returned list change this response.
     */
    public List<AppAccountViewAccountList> getAppAccountViewAccountList() {
        return mAppAccountViewAccountList;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show here too.
     */
    public void setAppAccountViewAccountList(List<AppAccountViewAccountList> mAppAccountViewAccountList) {
        this.mAppAccountViewAccountList = mAppAccountViewAccountList;
    }

    public String getAppPaymentGateway() {
        return mAppPaymentGateway;
    }

    public void setAppPaymentGateway(String mAppPaymentGateway) {
        this.mAppPaymentGateway = mAppPaymentGateway;
    }

    public int getBillAmount() {
        return mBillAmount;
    }

    public void setBillAmount(int mBillAmount) {
        this.mBillAmount = mBillAmount;
    }

    public int getDefaultAmount() {
        return mDefaultAmount;
    }

    public void setDefaultAmount(int mDefaultAmount) {
        this.mDefaultAmount = mDefaultAmount;
    }

    public int getFifteenDeliveriesAmount() {
        return mFifteenDeliveriesAmount;
    }

    public void setFifteenDeliveriesAmount(int mFifteenDeliveriesAmount) {
        this.mFifteenDeliveriesAmount = mFifteenDeliveriesAmount;
    }

    public int getFiveDeliveriesAmount() {
        return mFiveDeliveriesAmount;
    }

    public void setFiveDeliveriesAmount(int mFiveDeliveriesAmount) {
        this.mFiveDeliveriesAmount = mFiveDeliveriesAmount;
    }

    public int getFourtyFiveDeliveriesAmount() {
        return mFourtyFiveDeliveriesAmount;
    }

    public void setFourtyFiveDeliveriesAmount(int mFourtyFiveDeliveriesAmount) {
        this.mFourtyFiveDeliveriesAmount = mFourtyFiveDeliveriesAmount;
    }

    public int getIsQuickPaymentButtonDisplay() {
        return mIsQuickPaymentButtonDisplay;
    }

    public void setIsQuickPaymentButtonDisplay(int mIsQuickPaymentButtonDisplay) {
        this.mIsQuickPaymentButtonDisplay = mIsQuickPaymentButtonDisplay;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public int getNinetyDeliveriesAmount() {
        return mNinetyDeliveriesAmount;
    }

    public void setNinetyDeliveriesAmount(int mNinetyDeliveriesAmount) {
        this.mNinetyDeliveriesAmount = mNinetyDeliveriesAmount;
    }

    public String getPaymentGateway() {
        return mPaymentGateway;
    }

    public void setPaymentGateway(String mPaymentGateway) {
        this.mPaymentGateway = mPaymentGateway;
    }

    /**
     * May return null when pending_amount was absent; auto-unboxing the result to float would then
     * throw NullPointerException.
     */
    public Float getPendingAmount() {
        return mPendingAmount;
    }

    /**
     * Accepts null, which gives the same state as a reply without pending_amount.
     */
    public void setPendingAmount(Float mPendingAmount) {
        this.mPendingAmount = mPendingAmount;
    }

    public int getSevenDeliveriesAmount() {
        return mSevenDeliveriesAmount;
    }

    public void setSevenDeliveriesAmount(int mSevenDeliveriesAmount) {
        this.mSevenDeliveriesAmount = mSevenDeliveriesAmount;
    }

    public int getSixtyDeliveriesAmount() {
        return mSixtyDeliveriesAmount;
    }

    public void setSixtyDeliveriesAmount(int mSixtyDeliveriesAmount) {
        this.mSixtyDeliveriesAmount = mSixtyDeliveriesAmount;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public int getThirtyDeliveriesAmount() {
        return mThirtyDeliveriesAmount;
    }

    public void setThirtyDeliveriesAmount(int mThirtyDeliveriesAmount) {
        this.mThirtyDeliveriesAmount = mThirtyDeliveriesAmount;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    /**
     * Reads the field fed by app_payment_cc_v2, not a plain app_payment_cc key.
     */
    public String getmAppPaymentCC() {
        return mAppPaymentCC;
    }

    public void setmAppPaymentCC(String mAppPaymentCC) {
        this.mAppPaymentCC = mAppPaymentCC;
    }

    public String getmAppPaymentUpi() {
        return mAppPaymentUpi;
    }

    public void setmAppPaymentUpi(String mAppPaymentUpi) {
        this.mAppPaymentUpi = mAppPaymentUpi;
    }

    public String getmAppPaymentWalletPaytm() {
        return mAppPaymentWalletPaytm;
    }

    public void setmAppPaymentWalletPaytm(String mAppPaymentWalletPaytm) {
        this.mAppPaymentWalletPaytm = mAppPaymentWalletPaytm;
    }

    public String getmAppPaymentWalletMobikwik() {
        return mAppPaymentWalletMobikwik;
    }

    public void setmAppPaymentWalletMobikwik(String mAppPaymentWalletMobikwik) {
        this.mAppPaymentWalletMobikwik = mAppPaymentWalletMobikwik;
    }

    public String getmAppPaymentWalletOlamoney() {
        return mAppPaymentWalletOlamoney;
    }

    public void setmAppPaymentWalletOlamoney(String mAppPaymentWalletOlamoney) {
        this.mAppPaymentWalletOlamoney = mAppPaymentWalletOlamoney;
    }

    public String getmAppPaymentWalletJiomoney() {
        return mAppPaymentWalletJiomoney;
    }

    public void setmAppPaymentWalletJiomoney(String mAppPaymentWalletJiomoney) {
        this.mAppPaymentWalletJiomoney = mAppPaymentWalletJiomoney;
    }

    public String getmAppPaymentWalletFreecharge() {
        return mAppPaymentWalletFreecharge;
    }

    public void setmAppPaymentWalletFreecharge(String mAppPaymentWalletFreecharge) {
        this.mAppPaymentWalletFreecharge = mAppPaymentWalletFreecharge;
    }

    public String getAppPaymentCCInfo() {
        return appPaymentCCInfo;
    }

    public void setAppPaymentCCInfo(String appPaymentCCInfo) {
        this.appPaymentCCInfo = appPaymentCCInfo;
    }

    /**
     * Returns the value from app_payment_gateway_v2, kept apart from getAppPaymentGateway and
     * getPaymentGateway.
     */
    public String getmAppPaymentGatewayV2() {
        return mAppPaymentGatewayV2;
    }

    public void setmAppPaymentGatewayV2(String mAppPaymentGatewayV2) {
        this.mAppPaymentGatewayV2 = mAppPaymentGatewayV2;
    }

    /**
     * Returns the raw int; this class gives it no true or false meaning.
     */
    public int getIsSIEnabled() {
        return isSIEnabled;
    }

    public void setIsSIEnabled(int isSIEnabled) {
        this.isSIEnabled = isSIEnabled;
    }

    public String getIsPaymentGatewayName() {
        return isPaymentGatewayName;
    }

    public void setIsPaymentGatewayName(String isPaymentGatewayName) {
        this.isPaymentGatewayName = isPaymentGatewayName;
    }

    public String getSiBannerUrl() {
        return siBannerUrl;
    }

    public void setSiBannerUrl(String siBannerUrl) {
        this.siBannerUrl = siBannerUrl;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this object.
     */
    public ArrayList<String> getSiDefaultAmounts() {
        return siDefaultAmounts;
    }

    /**
     * Takes an ArrayList, not a List, matching the field type; the reference is stored as given.
     */
    public void setSiDefaultAmounts(ArrayList<String> siDefaultAmounts) {
        this.siDefaultAmounts = siDefaultAmounts;
    }

    public String getSiExternalMarqueeText() {
        return siExternalMarqueeText;
    }

    public void setSiExternalMarqueeText(String siExternalMarqueeText) {
        this.siExternalMarqueeText = siExternalMarqueeText;
    }

    public String getInstantPaymentBannerUrl() {
        return instantPaymentBannerUrl;
    }

    public void setInstantPaymentBannerUrl(String instantPaymentBannerUrl) {
        this.instantPaymentBannerUrl = instantPaymentBannerUrl;
    }

    public String getInstantPaymentMarqueeText() {
        return instantPaymentMarqueeText;
    }

    public void setInstantPaymentMarqueeText(String instantPaymentMarqueeText) {
        this.instantPaymentMarqueeText = instantPaymentMarqueeText;
    }

    public String getSelectDefaultPaymentOption() {
        return selectDefaultPaymentOption;
    }

    public void setSelectDefaultPaymentOption(String selectDefaultPaymentOption) {
        this.selectDefaultPaymentOption = selectDefaultPaymentOption;
    }
}
