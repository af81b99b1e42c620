/*
 * Flat reply of a wallet coupon check: status, message, message type and error code, the promo
 * code text and id, the cashback, and two minimum recharge amounts. Unlike VerifyCouponResponse it
 * has no nested object. Every field is a String with a getter and setter, so numeric values such
 * as cashback must be parsed before use, and any missing key leaves its field null.
 */
package com.soldanex.subtlelabs.doodhvale.model.verify_wallet_coupon;

import com.google.gson.annotations.SerializedName;

public class VerifyWalletCouponResponse {


    @SerializedName("promo_code_str")
    private String mPromoCodeStr;
    @SerializedName("msg_type")
    private String mMsgType;
    /**
     * An id kept as a String, so comparisons need equals rather than numeric equality.
     */
    @SerializedName("promo_code_id")
    private String mPromoCodeId;
    @SerializedName("error_code")
    private String mErrorCode;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("cashback")
    private String mCashback;
    /**
     * Paired with original_offer_min_recharge_amount below; both are stored as separate strings,
     * and nothing in this class relates one to the other.
     */
    @SerializedName("offer_min_recharge_amount")
    private String mOfferMinRechargeAmount;
    @SerializedName("original_offer_min_recharge_amount")
    private String mOriginalOfferMinRechargeAmount;

    public String getPromoCodeStr() {
        return mPromoCodeStr;
    }

    public void setPromoCodeStr(String promoCodeStr) {
        mPromoCodeStr = promoCodeStr;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getMsgType() {
        return mMsgType;
    }

    public void setMsgType(String msgType) {
        mMsgType = msgType;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public String getCashback() {
        return mCashback;
    }

    public void setCashback(String cashback) {
        mCashback = cashback;
    }

    public String getPromoCodeId() {
        return mPromoCodeId;
    }

    public void setPromoCodeId(String promoCodeId) {
        mPromoCodeId = promoCodeId;
    }

    public String getOfferMinRechargeAmount() {
        return mOfferMinRechargeAmount;
    }

    public void setOfferMinRechargeAmount(String offerMinRechargeAmount) {
        mOfferMinRechargeAmount = offerMinRechargeAmount;
    }

    public String getOriginalOfferMinRechargeAmount() {
        return mOriginalOfferMinRechargeAmount;
    }

    public void setOriginalOfferMinRechargeAmount(String originalOfferMinRechargeAmount) {
        mOriginalOfferMinRechargeAmount = originalOfferMinRechargeAmount;
    }

}
