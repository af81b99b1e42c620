/*
 * Wraps a Gson-parsed category list with its status and message; the getter returns the same list
 * the field holds, and that list is null when cat_list is absent, so callers must check before
 * iterating.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("cat_list")
    private List<CatList> mCatList;

    public List<CatList> getCatList() {
        return mCatList;
    }

    public void setCatList(List<CatList> mCatList) {
        this.mCatList = mCatList;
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
