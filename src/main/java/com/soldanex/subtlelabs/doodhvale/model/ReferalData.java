/*
 * Holds the referral reply decoded by Gson: header, description, terms link, referral text, status
 * and message, plus earned, redeemed and balance point counts. Each accessor reads or writes one
 * field directly. Nothing here derives one count from another, so the balance is only what the
 * server sent.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ReferalData{
	@SerializedName("description")
	private String mDescription;

	@SerializedName("header")
	private String mHeader;

	@SerializedName("msg")
	private String mMsg;

	@SerializedName("status")
	private String mStatus;

	/**
	 * The terms and conditions link, kept as a plain string with no parsing.
	 */
	@SerializedName("tc_url")
	private String mTcUrl;

	public String getDescription(){
		return mDescription;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public String getHeader(){
		return mHeader;
	}
	public void setHeader(String mHeader) {
		this.mHeader = mHeader;
	}
	public String getMsg(){
		return mMsg;
	}
	public void setMsg(String mMsg){
		this.mMsg = mMsg;
	}
	public String getStatus(){
		return mStatus;
	}
	public void setStatus(String mStatus){
		this.mStatus = mStatus;
	}
	public String getTcUrl(){
		return mTcUrl;
	}
	public void setTcUrl(String mTcUrl){
		this.mTcUrl = mTcUrl;
	}

	public int getTotalEarnedPoint() {
		return totalEarnedPoint;
	}

	public void setTotalEarnedPoint(int totalEarnedPoint) {
		this.totalEarnedPoint = totalEarnedPoint;
	}

	/**
	 * Hyphenated keys such as total-earned-point need the annotation because the hyphen is not
	 * allowed in Java names; an absent key leaves 0.
	 */
	@SerializedName("total-earned-point")
	private int totalEarnedPoint;

	@SerializedName("total-redeemed-point")
	private int totalRedeemPoint;

	public int getTotalRedeemPoint() {
		return totalRedeemPoint;
	}

	public void setTotalRedeemPoint(int totalRedeemPoint) {
		this.totalRedeemPoint = totalRedeemPoint;
	}

	/**
	 * Read as sent under balance-earned-point, not computed from the earned and redeemed totals.
	 */
	@SerializedName("balance-earned-point")
	private int balanceEarnedPoint;

	@SerializedName("referral_text")
	private String referralText;

	public int getBalanceEarnedPoint() {
		return balanceEarnedPoint;
	}

	public void setBalanceEarnedPoint(int balanceEarnedPoint) {
		this.balanceEarnedPoint = balanceEarnedPoint;
	}

	public String getReferralText() {
		return referralText;
	}

	public void setReferralText(String referralText) {
		this.referralText = referralText;
	}
}
