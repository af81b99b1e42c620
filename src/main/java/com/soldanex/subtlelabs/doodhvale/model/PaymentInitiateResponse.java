/*
 * Holds the server's reply when a payment is started. It carries the msg and status pair seen in
 * other replies, plus a hash, a callback URL and a nested si_params block of recurring-billing
 * settings. Gson fills every field by reflection from the JSON keys named in the annotations. The
 * setters let code build or alter an instance by hand. Nothing here checks, converts or computes a
 * value, so every caller reads fields exactly as received and must handle null for any key the
 * reply leaves out.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class PaymentInitiateResponse {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    /**
     * The accessors for this field and for callback_url keep the m prefix in their names, as
     * getmHash and getmCallbackUrl, unlike getMsg and getStatus. Callers must use those exact
     * names.
     */
    @SerializedName("hash")
    private String mHash;

    @SerializedName("callback_url")
    private String mCallbackUrl;

    /**
     * Null when the reply has no si_params object, so callers need a null check before reading any
     * billing setting from it.
     */
    @SerializedName("si_params")
    private SiParams siParams;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getmHash() {
        return mHash;
    }

    public void setmHash(String mHash) {
        this.mHash = mHash;
    }

    public String getmCallbackUrl() {
        return mCallbackUrl;
    }

    public void setmCallbackUrl(String mCallbackUrl) {
        this.mCallbackUrl = mCallbackUrl;
    }

    public SiParams getSiParams() {
        return siParams;
    }

    public void setSiParams(SiParams siParams) {
        this.siParams = siParams;
    }

    /**
     * Non-static inner class holding the si_-prefixed recurring-billing settings plus
     * user_email_id and coupon_code_id. Dates, amount, cycle, rule and limit stay strings as sent,
     * so any date handling or arithmetic on them is left to the caller.
     */
    public class SiParams {
        @SerializedName("si_start_date")
        private String siStartDate;
        @SerializedName("si_end_date")
        private String siEndDate;
        @SerializedName("si_billing_cycle")
        private String siBillingCycle;
        /**
         * Primitive int: if the key is missing, Gson leaves it at 0. A 0 here can therefore mean
         * either an explicit zero or no value at all, and the same holds for siFreeTrial and
         * couponCodeId below.
         */
        @SerializedName("si_billing_interval")
        private int siBillingInterval;
        /**
         * Held as a String, so the amount passes on as the text received with no floating-point
         * rounding. Any sum or comparison first needs parsing by the caller.
         */
        @SerializedName("si_billing_amount")
        private String siBillingAmount;
        @SerializedName("si_billing_currency")
        private String siBillingCurrency;
        @SerializedName("si_free_trial")
        private int siFreeTrial;
        @SerializedName("si_remarks")
        private String siRemarks;
        @SerializedName("si_billing_rule")
        private String siBillingRule;
        /**
         * The billing limit is text like the amount, even though interval and free trial above are
         * ints. Code reading limits must parse it rather than use it as a number.
         */
        @SerializedName("si_billing_limit")
        private String siBillingLimit;
        @SerializedName("user_email_id")
        private String userEmailId;
        @SerializedName("coupon_code_id")
        private int couponCodeId;

        public String getSiStartDate() {
            return siStartDate;
        }

        public void setSiStartDate(String siStartDate) {
            this.siStartDate = siStartDate;
        }

        public String getSiEndDate() {
            return siEndDate;
        }

        public void setSiEndDate(String siEndDate) {
            this.siEndDate = siEndDate;
        }

        public String getSiBillingCycle() {
            return siBillingCycle;
        }

        public void setSiBillingCycle(String siBillingCycle) {
            this.siBillingCycle = siBillingCycle;
        }

        public int getSiBillingInterval() {
            return siBillingInterval;
        }

        public void setSiBillingInterval(int siBillingInterval) {
            this.siBillingInterval = siBillingInterval;
        }

        public String getSiBillingAmount() {
            return siBillingAmount;
        }

        public void setSiBillingAmount(String siBillingAmount) {
            this.siBillingAmount = siBillingAmount;
        }

        public String getSiBillingCurrency() {
            return siBillingCurrency;
        }

        public void setSiBillingCurrency(String siBillingCurrency) {
            this.siBillingCurrency = siBillingCurrency;
        }

        public int getSiFreeTrial() {
            return siFreeTrial;
        }

        public void setSiFreeTrial(int siFreeTrial) {
            this.siFreeTrial = siFreeTrial;
        }

        public String getSiRemarks() {
            return siRemarks;
        }

        public void setSiRemarks(String siRemarks) {
            this.siRemarks = siRemarks;
        }

        public String getSiBillingRule() {
            return siBillingRule;
        }

        public void setSiBillingRule(String siBillingRule) {
            this.siBillingRule = siBillingRule;
        }

        public String getSiBillingLimit() {
            return siBillingLimit;
        }

        public void setSiBillingLimit(String siBillingLimit) {
            this.siBillingLimit = siBillingLimit;
        }

        public String getUserEmailId() {
            return userEmailId;
        }

        public void setUserEmailId(String userEmailId) {
            this.userEmailId = userEmailId;
        }

        public int getCouponCodeId() {
            return couponCodeId;
        }

        public void setCouponCodeId(int couponCodeId) {
            this.couponCodeId = couponCodeId;
        }
    }

}
