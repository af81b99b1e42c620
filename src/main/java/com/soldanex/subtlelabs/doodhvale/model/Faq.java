/*
 * Wraps an FAQ reply: Gson turns faq_list into a List of FaqList entries and reads the msg and
 * status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Faq {

    @SerializedName("faq_list")
    private List<FaqList> mFaqList;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public List<FaqList> getFaqList() {
        return mFaqList;
    }

    public void setFaqList(List<FaqList> faqList) {
        mFaqList = faqList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
