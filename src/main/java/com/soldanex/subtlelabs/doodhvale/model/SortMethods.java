/*
 * Gson target for a sort-options reply. It holds a status and message, and the "sort_list" array
 * is turned into a List of SortList entries.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SortMethods {

    @SerializedName("msg")
    private String mMsg;
    /**
     * Stays null, not empty, when the reply has no "sort_list" key, so callers must check it
     * before iterating.
     */
    @SerializedName("sort_list")
    private List<SortList> mSortList;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public List<SortList> getSortList() {
        return mSortList;
    }

    public void setSortList(List<SortList> mSortList) {
        this.mSortList = mSortList;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
