/*
 * Gson target for a state-list reply: a status, a message, and the "state_list" array parsed into
 * StateList entries.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateData {

    @SerializedName("msg")
    private String mMsg;
    /**
     * Null when "state_list" is missing. An empty JSON array instead gives an empty list, so the
     * two cases differ for callers.
     */
    @SerializedName("state_list")
    private List<StateList> mStateList;
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public List<StateList> getStateList() {
        return mStateList;
    }

    public void setStateList(List<StateList> mStateList) {
        this.mStateList = mStateList;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
