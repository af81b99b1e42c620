/*
 * Describes one offer inside Data: name, description, coupon code, terms, cancellation condition,
 * popup text, eligibility, end date and cashback figures, plus lists of mobile and web images.
 * Amounts such as value, max_value and cashback_value arrive as strings, so callers must parse
 * them before doing arithmetic. Only the cashback amount, cashback statement, value and cashback
 * value fields have setters; every other field is read-only once Gson fills it.
 */
package com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferDetails {
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("condition_in_case_of_cancellation")
    private String conditionInCaseOfCancellation;
    @SerializedName("popup_message")
    private String popupMessage;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    /**
     * Null when the key is missing; each element is a MobImages that wraps its Document.
     */
    @SerializedName("mob_images")
    private List<MobImages> mobImages;
    @SerializedName("eligibility")
    private String eligibility;
    /**
     * A plain int, so a missing key reads as 0 and cannot be told apart from a sent 0.
     */
    @SerializedName("discount_type")
    private int discountType;
    @SerializedName("max_value")
    private String maxValue;
    @SerializedName("end_date")
    private String endDate;
    /**
     * These two fields keep snake_case Java names, so their accessors are getCashback_amount and
     * setCashback_statement style rather than camel case.
     */
    @SerializedName("cashback_amount")
    private String cashback_amount;
    @SerializedName("cashback_statement")
    private String cashback_statement;
    @SerializedName("value")
    private String value;
    @SerializedName("cashback_value")
    private String cashbackValue;
    @SerializedName("terms_and_conditions")
    private String termsAndConditions;
    /**
     * Typed as List<Object>, so Gson fills it with generic values such as maps and strings rather
     * than MobImages objects.
     */
    @SerializedName("web_images")
    private List<Object> webImages;

    public String getEndDate() {
        return endDate;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public List<Object> getWebImages() {
        return webImages;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getConditionInCaseOfCancellation() {
        return conditionInCaseOfCancellation;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<MobImages> getMobImages() {
        return mobImages;
    }

    public String getEligibility() {
        return eligibility;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getCashback_amount() {
        return cashback_amount;
    }

    public void setCashback_amount(String cashback_amount) {
        this.cashback_amount = cashback_amount;
    }

    public String getCashback_statement() {
        return cashback_statement;
    }

    public void setCashback_statement(String cashback_statement) {
        this.cashback_statement = cashback_statement;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCashbackValue() {
        return cashbackValue;
    }

    public void setCashbackValue(String cashbackValue) {
        this.cashbackValue = cashbackValue;
    }
}
