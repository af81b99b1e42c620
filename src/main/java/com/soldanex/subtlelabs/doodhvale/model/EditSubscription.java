/*
 * Carries one subscription's full settings through Gson in either direction: delivery frequency,
 * types, unit, quantity, price and promo data, start and expire dates, a bell value, and one int
 * per weekday plus alternate. Every field maps to a fixed JSON key, and the getters and setters
 * only copy values with no checks. Primitive int fields read as 0 when their key is absent, while
 * String fields stay null.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class EditSubscription {

    /**
     * Int, so Gson accepts a JSON number or a numeric string here and reads an absent key as 0.
     */
    @SerializedName("alternate")
    private int mAlternate;
    @SerializedName("delivery_frequency")
    private String mDeliveryFrequency;
    /**
     * Each weekday field from friday to wednesday is an int set straight from its key, and Gson
     * writes it back under the same lowercase day name.
     */
    @SerializedName("friday")
    private int mFriday;
    @SerializedName("monday")
    private int mMonday;
    /**
     * Int, so an mrp with a fractional part such as 45.5 fails to parse instead of being rounded.
     */
    @SerializedName("mrp")
    private int mMrp;
    @SerializedName("promo_code")
    private String mPromoCode;
    /**
     * Numeric here, while EditList keeps quantity as a string.
     */
    @SerializedName("quantity")
    private int mQuantity;
    @SerializedName("saturday")
    private int mSaturday;
    @SerializedName("subscription_type")
    private String mSubscriptionType;
    @SerializedName("sunday")
    private int mSunday;
    @SerializedName("thursday")
    private int mThursday;
    @SerializedName("tuesday")
    private int mTuesday;
    @SerializedName("type")
    private String mType;
    @SerializedName("unit")
    private String mUnit;
    @SerializedName("user_id")
    private int mUserId;
    @SerializedName("wednesday")
    private int mWednesday;

    public int getAlternate() {
        return mAlternate;
    }

    public void setAlternate(int alternate) {
        mAlternate = alternate;
    }

    public String getDeliveryFrequency() {
        return mDeliveryFrequency;
    }

    public void setDeliveryFrequency(String deliveryFrequency) {
        mDeliveryFrequency = deliveryFrequency;
    }

    public int getFriday() {
        return mFriday;
    }

    public void setFriday(int friday) {
        mFriday = friday;
    }

    public int getMonday() {
        return mMonday;
    }

    public void setMonday(int monday) {
        mMonday = monday;
    }

    public int getMrp() {
        return mMrp;
    }

    public void setMrp(int mrp) {
        mMrp = mrp;
    }

    public String getPromoCode() {
        return mPromoCode;
    }

    public void setPromoCode(String promoCode) {
        mPromoCode = promoCode;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public int getSaturday() {
        return mSaturday;
    }

    public void setSaturday(int saturday) {
        mSaturday = saturday;
    }

    public String getSubscriptionType() {
        return mSubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        mSubscriptionType = subscriptionType;
    }

    public int getSunday() {
        return mSunday;
    }

    public void setSunday(int sunday) {
        mSunday = sunday;
    }

    public int getThursday() {
        return mThursday;
    }

    public void setThursday(int thursday) {
        mThursday = thursday;
    }

    public int getTuesday() {
        return mTuesday;
    }

    public void setTuesday(int tuesday) {
        mTuesday = tuesday;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public int getWednesday() {
        return mWednesday;
    }

    public void setWednesday(int wednesday) {
        mWednesday = wednesday;
    }

    /**
     * Read from expire_date; declaration order has no effect on Gson, which binds each field by
     * its annotated key.
     */
    @SerializedName("expire_date")
    private String expireDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Backing field for getStartDate and setStartDate, bound to start_date.
     */
    @SerializedName("start_date")
    private String startDate;

    /**
     * Mapped from is_ring_bell; kept as int, so a missing key reads as 0.
     */
    @SerializedName("is_ring_bell")
    private int bellStatus;

    public int getBellStatus() {
        return bellStatus;
    }

    public void setBellStatus(int bellStatus) {
        this.bellStatus = bellStatus;
    }


    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }


    /**
     * Keys with hyphens cannot be Java names, so only the annotation links promo-status and
     * offer-amount to these fields.
     */
    @SerializedName("promo-status")
    private String promoStatus;

    @SerializedName("offer-amount")
    private int offerAmount;

    /**
     * Bound to nice_to_have_req; getRequestQuote and setRequestQuote read and write it.
     */
    @SerializedName("nice_to_have_req")
    private String requestQuote;

    public String getPromoStatus() {
        return promoStatus;
    }

    public void setPromoStatus(String promoStatus) {
        this.promoStatus = promoStatus;
    }

    public int getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(int offerAmount) {
        this.offerAmount = offerAmount;
    }

    public String getRequestQuote() {
        return requestQuote;
    }

    public void setRequestQuote(String requestQuote) {
        this.requestQuote = requestQuote;
    }
}
