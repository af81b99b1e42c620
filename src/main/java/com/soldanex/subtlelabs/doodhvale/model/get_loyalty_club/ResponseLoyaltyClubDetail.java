/*
 * Carries the loyalty-club detail that Gson reads: display text (club name, header, sub header and
 * three titles), coin totals, a redeem-button flag, and its own msg and status. Each field maps to
 * the JSON key in its @SerializedName. The getters hand back the stored values unchanged and
 * compute nothing from one another.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_loyalty_club;

import com.google.gson.annotations.SerializedName;

public class ResponseLoyaltyClubDetail {

    @SerializedName("club_name")
    private String mClubName;
    @SerializedName("header")
    private String mHeader;
    /**
     * This is a boxed Boolean, so a missing key leaves it null. Unboxing it straight into an if or
     * a boolean variable then throws NullPointerException, so compare with Boolean.TRUE.equals or
     * check for null first.
     */
    @SerializedName("is_redeemed_button_enable")
    private Boolean mIsRedeemedButtonEnable;
    @SerializedName("msg")
    private String mMsg;
    /**
     * Coin counts are boxed Long values and stay null when their keys are absent, so unboxing them
     * in arithmetic can throw. No relation among the redeemable, earned, expired and redeemed
     * totals is enforced here: setting earned to 100 leaves redeemable untouched.
     */
    @SerializedName("redeemable_coins")
    private Long mRedeemableCoins;
    /**
     * This status is independent of the status on the outer response, and the two fields can hold
     * different values.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("sub_header")
    private String mSubHeader;
    @SerializedName("title1")
    private String mTitle1;
    @SerializedName("title2")
    private String mTitle2;
    @SerializedName("title3")
    private String mTitle3;
    @SerializedName("total_earned_coins")
    private Long mTotalEarnedCoins;
    @SerializedName("total_expired_coins")
    private Long mTotalExpiredCoins;
    @SerializedName("total_redeemed_coins")
    private Long mTotalRedeemedCoins;

    public String getClubName() {
        return mClubName;
    }

    public void setClubName(String clubName) {
        mClubName = clubName;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public Boolean getIsRedeemedButtonEnable() {
        return mIsRedeemedButtonEnable;
    }

    public void setIsRedeemedButtonEnable(Boolean isRedeemedButtonEnable) {
        mIsRedeemedButtonEnable = isRedeemedButtonEnable;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public Long getRedeemableCoins() {
        return mRedeemableCoins;
    }

    public void setRedeemableCoins(Long redeemableCoins) {
        mRedeemableCoins = redeemableCoins;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getSubHeader() {
        return mSubHeader;
    }

    public void setSubHeader(String subHeader) {
        mSubHeader = subHeader;
    }

    public String getTitle1() {
        return mTitle1;
    }

    public void setTitle1(String title1) {
        mTitle1 = title1;
    }

    public String getTitle2() {
        return mTitle2;
    }

    public void setTitle2(String title2) {
        mTitle2 = title2;
    }

    public String getTitle3() {
        return mTitle3;
    }

    public void setTitle3(String title3) {
        mTitle3 = title3;
    }

    public Long getTotalEarnedCoins() {
        return mTotalEarnedCoins;
    }

    public void setTotalEarnedCoins(Long totalEarnedCoins) {
        mTotalEarnedCoins = totalEarnedCoins;
    }

    public Long getTotalExpiredCoins() {
        return mTotalExpiredCoins;
    }

    public void setTotalExpiredCoins(Long totalExpiredCoins) {
        mTotalExpiredCoins = totalExpiredCoins;
    }

    public Long getTotalRedeemedCoins() {
        return mTotalRedeemedCoins;
    }

    public void setTotalRedeemedCoins(Long totalRedeemedCoins) {
        mTotalRedeemedCoins = totalRedeemedCoins;
    }

}
