/*
 * Gson data holder for a loyalty club summary: display strings (club name, header, sub header,
 * three titles, msg, status), coin counts held as Long, and a Boolean flag for the redeem button.
 * Every field is a boxed type or a String, so a key that is missing or sent as null stays null,
 * and callers must check before unboxing. No field is derived from another, and the class does not
 * check that the totals agree.
 */
package com.soldanex.subtlelabs.doodhvale.model.redeem_loyalty_coins;

import com.google.gson.annotations.SerializedName;

public class ResponseLoyaltyClubDetail {

    @SerializedName("club_name")
    private String mClubName;
    @SerializedName("header")
    private String mHeader;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key is missing. An if
     * test on getIsRedeemedButtonEnable() auto-unboxes it and throws NullPointerException on null.
     */
    @SerializedName("is_redeemed_button_enable")
    private Boolean mIsRedeemedButtonEnable;
    @SerializedName("msg")
    private String mMsg;
    /**
     * Held as Long, so a fractional JSON number such as 12.5 makes Gson fail to parse the reply
     * rather than round it.
     */
    @SerializedName("redeemable_coins")
    private Long mRedeemableCoins;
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
    /**
     * The three totals are stored separately as sent; nothing here sums them or compares them with
     * redeemable_coins.
     */
    @SerializedName("total_redeemed_coins")
    private Long mTotalRedeemedCoins;

    public String getClubName() {
        return mClubName;
    }

    public void setClubName(String clubName) {
        this.mClubName = clubName;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        this.mHeader = header;
    }

    public Boolean getIsRedeemedButtonEnable() {
        return mIsRedeemedButtonEnable;
    }

    public void setIsRedeemedButtonEnable(Boolean isRedeemedButtonEnable) {
        this.mIsRedeemedButtonEnable = isRedeemedButtonEnable;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public Long getRedeemableCoins() {
        return mRedeemableCoins;
    }

    public void setRedeemableCoins(Long redeemableCoins) {
        this.mRedeemableCoins = redeemableCoins;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getSubHeader() {
        return mSubHeader;
    }

    public void setSubHeader(String subHeader) {
        this.mSubHeader = subHeader;
    }

    public String getTitle1() {
        return mTitle1;
    }

    public void setTitle1(String title1) {
        this.mTitle1 = title1;
    }

    public String getTitle2() {
        return mTitle2;
    }

    public void setTitle2(String title2) {
        this.mTitle2 = title2;
    }

    public String getTitle3() {
        return mTitle3;
    }

    public void setTitle3(String title3) {
        this.mTitle3 = title3;
    }

    public Long getTotalEarnedCoins() {
        return mTotalEarnedCoins;
    }

    public void setTotalEarnedCoins(Long totalEarnedCoins) {
        this.mTotalEarnedCoins = totalEarnedCoins;
    }

    public Long getTotalExpiredCoins() {
        return mTotalExpiredCoins;
    }

    public void setTotalExpiredCoins(Long totalExpiredCoins) {
        this.mTotalExpiredCoins = totalExpiredCoins;
    }

    public Long getTotalRedeemedCoins() {
        return mTotalRedeemedCoins;
    }

    public void setTotalRedeemedCoins(Long totalRedeemedCoins) {
        this.mTotalRedeemedCoins = totalRedeemedCoins;
    }

}
