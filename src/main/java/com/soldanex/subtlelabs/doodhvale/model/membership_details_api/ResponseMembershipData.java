/*
 * Holds the membership block of a membership-details reply as Gson maps it from JSON. Gson fills
 * each field by reflection from the key in its annotation, and the getters and setters only read
 * and write those fields. Counts held as boxed Integer stay null when their key is missing. String
 * fields keep whatever text the server sends, so values such as savings, discount percentage and
 * remaining days arrive unparsed. Terms and FAQ entries come as nested lists of other model types.
 */
package com.soldanex.subtlelabs.doodhvale.model.membership_details_api;

import com.google.gson.annotations.SerializedName;
import com.soldanex.subtlelabs.doodhvale.model.FaqPrimeList;
import com.soldanex.subtlelabs.doodhvale.model.TncList;

import java.util.List;

public class ResponseMembershipData {

    @SerializedName("membership_name")
    private String mMembershipName;
    @SerializedName("membership_purchased_price")
    private Integer membershipPurchasedPrice;
    /**
     * Kept as a String, so a caller that needs arithmetic must parse it and handle null or
     * non-numeric text itself.
     */
    @SerializedName("membership_discount_percentage")
    private String mMembershipDiscountPercentage;
    @SerializedName("membership_savings")
    private String mMembershipSavings;
    @SerializedName("membership_earned_discount")
    private Integer mMembershipEarnedDiscount;
    @SerializedName("membership_earned_preslasher_saving")
    private Integer membershipEarnedPreslasherSaving;
    @SerializedName("membership_expire_due_to_max_saving")
    private Integer membershipExpire;
    @SerializedName("membership_created_date")
    private String mMembershipCreatedDate;
    /**
     * Also a String, unlike the Integer valid-days count below, so the two cannot be compared
     * without parsing first.
     */
    @SerializedName("membership_remaining_days")
    private String mMembershipRemainingDays;
    @SerializedName("membership_valid_days")
    private Integer mMembershipValidDays;
    @SerializedName("membership_purchased_date")
    private String mMembershipPurchasedDate;
    @SerializedName("membership_expire_date")
    private String mMembershipExpireDate;
    /**
     * The explicit null matches the default. Gson leaves each list null when "tnc" or "faq" is
     * absent, so readers must null-check before iterating.
     */
    @SerializedName("tnc")
    private List<TncList> tncList = null;
    @SerializedName("faq")
    private List<FaqPrimeList> faqList = null;

    public List<FaqPrimeList> getFaqList() {
        return faqList;
    }

    /**
     * The setter's name differs from the field and the getter. Gson writes fields directly rather
     * than calling setters, so renaming setters does not change parsing.
     */
    public void setFaqPrimeLists(List<FaqPrimeList> faqList) {
        this.faqList = faqList;
    }

    public String getMembershipName() {
        return mMembershipName;
    }

    public void setMembershipName(String mMembershipName) {
        this.mMembershipName = mMembershipName;
    }

    public String getMembershipDiscountPercentage() {
        return mMembershipDiscountPercentage;
    }

    public void setMembershipDiscountPercentage(String mMembershipDiscountPercentage) {
        this.mMembershipDiscountPercentage = mMembershipDiscountPercentage;
    }

    public String getMembershipRemainingDays() {
        return mMembershipRemainingDays;
    }

    public void setMembershipRemainingDays(String mMembershipRemainingDays) {
        this.mMembershipRemainingDays = mMembershipRemainingDays;
    }

    public String getMembershipSavings() {
        return mMembershipSavings;
    }

    public void setMembershipSavings(String mMembershipSavings) {
        this.mMembershipSavings = mMembershipSavings;
    }

    public Integer getMembershipEarnedDiscount() {
        return mMembershipEarnedDiscount;
    }

    public void setMembershipEarnedDiscount(Integer mMembershipEarnedDiscount) {
        this.mMembershipEarnedDiscount = mMembershipEarnedDiscount;
    }

    public String getMembershipCreatedDate() {
        return mMembershipCreatedDate;
    }

    public void setMembershipEarnedDiscount(String mMembershipCreatedDate) {
        this.mMembershipCreatedDate = mMembershipCreatedDate;
    }

    public String getMembershipPurchasedDate() {
        return mMembershipPurchasedDate;
    }

    public void seMembershipPurchasedDate(String mMembershipPurchasedDate) {
        this.mMembershipPurchasedDate = mMembershipPurchasedDate;
    }

    public String getMembershipExpireDate() {
        return mMembershipExpireDate;
    }

    public void setMembershipExpireDate(String mMembershipExpireDate) {
        this.mMembershipExpireDate = mMembershipExpireDate;
    }

    public List<TncList> getTncList() {
        return tncList;
    }

    public void setTncList(List<TncList> tncList) {
        this.tncList = tncList;
    }

}
