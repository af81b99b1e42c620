/*
 * Carries a set of payment request parameters under upper-case JSON keys such as MID, ORDER_ID,
 * CUST_ID and TXN_AMOUNT. Each value is held as a String. Gson maps each key through its
 * annotation, so the field and accessor names drop the underscores: ORDER_ID becomes getORDERID.
 * No value is validated or derived here; each is stored and returned exactly as set.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class PostValue {

    @SerializedName("MID")
    private String mMID;

    @SerializedName("EMAIL")
    private String mEMAIL;

    /**
     * The annotation, not the field name, decides the key written when Gson serializes. Renaming
     * mCALLBACKURL is harmless, but changing the annotation string changes the key sent.
     */
    @SerializedName("CALLBACK_URL")
    private String mCALLBACKURL;

    @SerializedName("INDUSTRY_TYPE_ID")
    private String mINDUSTRYTYPEID;

    @SerializedName("ORDER_ID")
    private String mORDERID;

    @SerializedName("CHANNEL_ID")
    private String mCHANNELID;

    @SerializedName("MOBILE_NO")
    private String mMOBILENO;

    @SerializedName("CUST_ID")
    private String mCUSTID;

    /**
     * The amount stays a String, so a value set as 250.00 is serialized back as that same text
     * with no number formatting.
     */
    @SerializedName("TXN_AMOUNT")
    private String mTXNAMOUNT;

    @SerializedName("WEBSITE")
    private String mWEBSITE;

    public String getCALLBACKURL() {
        return mCALLBACKURL;
    }

    public void setCALLBACKURL(String mCALLBACKURL) {
        this.mCALLBACKURL = mCALLBACKURL;
    }

    public String getCHANNELID() {
        return mCHANNELID;
    }

    public void setCHANNELID(String mCHANNELID) {
        this.mCHANNELID = mCHANNELID;
    }

    public String getCUSTID() {
        return mCUSTID;
    }

    public void setCUSTID(String mCUSTID) {
        this.mCUSTID = mCUSTID;
    }

    public String getEMAIL() {
        return mEMAIL;
    }

    public void setEMAIL(String mEMAIL) {
        this.mEMAIL = mEMAIL;
    }

    public String getINDUSTRYTYPEID() {
        return mINDUSTRYTYPEID;
    }

    public void setINDUSTRYTYPEID(String mINDUSTRYTYPEID) {
        this.mINDUSTRYTYPEID = mINDUSTRYTYPEID;
    }

    public String getMID() {
        return mMID;
    }

    public void setMID(String mMID) {
        this.mMID = mMID;
    }

    public String getMOBILENO() {
        return mMOBILENO;
    }

    public void setMOBILENO(String mMOBILENO) {
        this.mMOBILENO = mMOBILENO;
    }

    public String getORDERID() {
        return mORDERID;
    }

    public void setORDERID(String mORDERID) {
        this.mORDERID = mORDERID;
    }

    public String getTXNAMOUNT() {
        return mTXNAMOUNT;
    }

    public void setTXNAMOUNT(String mTXNAMOUNT) {
        this.mTXNAMOUNT = mTXNAMOUNT;
    }

    public String getWEBSITE() {
        return mWEBSITE;
    }

    public void setWEBSITE(String mWEBSITE) {
        this.mWEBSITE = mWEBSITE;
    }

}
