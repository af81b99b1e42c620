/*
 * Holds a Gson-parsed reply with status, message and a balance; the balance stays a String as
 * sent, so callers must parse it before any arithmetic, and each field is null when its key is
 * absent.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class BalanceStatus {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("balance_amt")
    private String mBalanceAmt;

    public String getBalanceAmt() {
        return mBalanceAmt;
    }

    public void setBalanceAmt(String mBalanceAmt) {
        this.mBalanceAmt = mBalanceAmt;
    }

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

}
