/*
 * Wraps a Gson-parsed list of bills with its status and message, and implements Serializable so
 * the whole object, including each BillList and its BillingDetail rows, can go through Java
 * serialization.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillData implements Serializable{

    @SerializedName("status")
    private String mStatus;
    @SerializedName("msg")
    private String mMsg;
    /**
     * Null when bill_list is absent, so callers must check before iterating; the getter returns
     * this same list.
     */
    @SerializedName("bill_list")
    private List<BillList> mBillList;

    public List<BillList> getBillList() {
        return mBillList;
    }

    public void setBillList(List<BillList> mBillList) {
        this.mBillList = mBillList;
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
