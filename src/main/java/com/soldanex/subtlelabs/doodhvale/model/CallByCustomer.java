/*
 * Holds a Gson-parsed reply with status, message, a phone value and a call message; all four are
 * Strings, each null when its key is missing, and the class applies no checks.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class CallByCustomer {
    @SerializedName("status")
    private String mStatus;
    @SerializedName("msg")
    private String mMsg;
    /**
     * Kept as a String so formatting such as a leading plus or zeros is not lost.
     */
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("call_msg")
    private String callMsg;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getCallMsg() {
        return callMsg;
    }

    public void setCallMsg(String callMsg) {
        this.callMsg = callMsg;
    }
}
