/*
 * Models a reply whose edit_list array holds items of this same class, so one type serves both the
 * outer msg and status wrapper and each entry with quantity, start_date and subscription_id. Gson
 * fills whichever keys are present at each level and leaves the rest null.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditList {

    @SerializedName("edit_list")
    private List<EditList> mEditList;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("start_date")
    private String mStartDate;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("subscription_id")
    private String mSubscriptionId;

    public List<EditList> getEditList() {
        return mEditList;
    }

    public void setEditList(List<EditList> editList) {
        mEditList = editList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        mSubscriptionId = subscriptionId;
    }

}
