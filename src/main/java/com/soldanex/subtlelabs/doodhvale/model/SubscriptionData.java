/*
 * Carries one subscription plan as plain fields mapped by @SerializedName to request keys, with
 * accessors that store and return values unchanged. No setter validates its input, so a negative
 * quantity, a null start date or mismatched frequency and day values pass through as given. Some
 * fields, such as description, unit, image URL and payment mode, have only a setter here, while
 * the request note has only a getter.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The subscription being planned on the subscribe screens: product, plan, per-day quantities and
 * price. It is filled by AddSubscriptionFragment, passed on under the "sub_data" argument (hence
 * Serializable) and sent field by field to addEditSubscription. The day values and counts are
 * primitive ints and start at 0.
 */
public class SubscriptionData implements Serializable {

    @SerializedName("user_id")
    private String mUserId;
    @SerializedName("product_id")
    private String mProductId;
    @SerializedName("product_name")
    private String mName;
    @SerializedName("product_description")
    private String mDescription;
    @SerializedName("product_image_s3_url")
    private String mProductImageS3Url;
    /**
     * An int, so an unset price id reads as 0 and cannot be told apart from a real id of 0.
     */
    @SerializedName("product_price_id")
    private int mProductPriceId;
    /**
     * Price is text, not a number; this class never parses or totals it.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("unit")
    private String mUnit;
    @SerializedName("type")
    private String mType;
    /**
     * type and subscription_type are two separate strings; nothing here checks one against the
     * other.
     */
    @SerializedName("subscription_type")
    private String mSubType;
    @SerializedName("payment_mode")
    private String mPaymentMode;
    /**
     * The start date is stored as whatever string the caller sets, with no format check or
     * parsing.
     */
    @SerializedName("start_date")
    private String mStartDate;
    @SerializedName("quantity")
    private int mQuantity;
    /**
     * delivery_frequency is an int and frequency_name a separate string; no code here keeps the
     * two in step.
     */
    @SerializedName("delivery_frequency")
    private int mFrequency;
    @SerializedName("frequency_name")
    private String mFrequencyName;
    /**
     * Each weekday holds its own quantity, so a plan of 2 on Monday and 1 on Thursday sets only
     * those two fields and leaves the other five at 0.
     */
    @SerializedName("monday")
    private int mMonValue;
    @SerializedName("tuesday")
    private int mTueValue;
    @SerializedName("wednesday")
    private int mWedValue;
    @SerializedName("thursday")
    private int mThuValue;
    @SerializedName("friday")
    private int mFriValue;
    @SerializedName("saturday")
    private int mSatValue;
    @SerializedName("sunday")
    private int mSunValue;
    /**
     * alternate is an eighth int beside the seven weekdays; nothing here clears the weekdays when
     * it is set, or the reverse.
     */
    @SerializedName("alternate")
    private int mAlternateValue;
    @SerializedName("promo_code")
    private String mPromoCode;
    /**
     * Sent as an int under is_ring_bell; the setter takes any int, not just 0 or 1.
     */
    @SerializedName("is_ring_bell")
    private int mBellStatus;
    /**
     * Nothing sets this, so it is sent as null and Retrofit leaves the field out.
     */
    @SerializedName("nice_to_have_req")
    private String mNiceToHaveRequest;

    /**
     * The user id is whatever the caller copies in; this class does not look it up or check it.
     */
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * Named setmProductImageS3Url, unlike the other setters, so a caller must use this exact name.
     */
    public void setmProductImageS3Url(String mProductImageS3Url) {
        this.mProductImageS3Url = mProductImageS3Url;
    }

    public int getProductPriceId() {
        return mProductPriceId;
    }

    public void setProductPriceId(int productPriceId) {
        this.mProductPriceId = productPriceId;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String subType) {
        this.mSubType = subType;
    }

    public void setPaymentMode(String paymentMode) {
        this.mPaymentMode = paymentMode;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
    }

    public int getQuantity() {
        return mQuantity;
    }

    /**
     * No lower or upper bound is checked, so 0 or a negative count is stored as given.
     */
    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public void setFrequency(int frequency) {
        this.mFrequency = frequency;
    }

    public String getFrequencyName() {
        return mFrequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.mFrequencyName = frequencyName;
    }

    public int getMonValue() {
        return mMonValue;
    }

    public void setMonValue(int monValue) {
        this.mMonValue = monValue;
    }

    public int getTueValue() {
        return mTueValue;
    }

    public void setTueValue(int tueValue) {
        this.mTueValue = tueValue;
    }

    public int getWedValue() {
        return mWedValue;
    }

    public void setWedValue(int wedValue) {
        this.mWedValue = wedValue;
    }

    public int getThuValue() {
        return mThuValue;
    }

    public void setThuValue(int thuValue) {
        this.mThuValue = thuValue;
    }

    public int getFriValue() {
        return mFriValue;
    }

    public void setFriValue(int friValue) {
        this.mFriValue = friValue;
    }

    public int getSatValue() {
        return mSatValue;
    }

    public void setSatValue(int satValue) {
        this.mSatValue = satValue;
    }

    public int getSunValue() {
        return mSunValue;
    }

    public void setSunValue(int sunValue) {
        this.mSunValue = sunValue;
    }

    public int getAlternateValue() {
        return mAlternateValue;
    }

    public void setAlternateValue(int alternateValue) {
        this.mAlternateValue = alternateValue;
    }

    public String getPromoCode() {
        return mPromoCode;
    }

    /**
     * A null promo code stays null; no empty-string default is applied.
     */
    public void setPromoCode(String promoCode) {
        this.mPromoCode = promoCode;
    }

    public int getBellStatus() {
        return mBellStatus;
    }

    public void setBellStatus(int bellStatus) {
        this.mBellStatus = bellStatus;
    }

    public String getNiceToHaveRequest() {
        return mNiceToHaveRequest;
    }

}
