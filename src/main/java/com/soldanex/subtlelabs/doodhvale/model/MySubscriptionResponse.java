/*
 * Holds the user's subscription list reply. The list comes from a hyphenated JSON key, while msg
 * and status are matched by their own field names.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MySubscriptionResponse {

    /**
     * The key my-subscription-list is not a valid Java identifier, so the annotation is what ties
     * this field to it.
     */
    @SerializedName("my-subscription-list")
    private List<MySubscriptionList> mySubscriptionList;
    @Expose
    private String msg;
    @Expose
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MySubscriptionList> getMySubscriptionList() { return mySubscriptionList; }

    public void setMySubscriptionList(List<MySubscriptionList> mySubscriptionList) { this.mySubscriptionList = mySubscriptionList; }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
