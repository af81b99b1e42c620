/*
 * Carries a checksum reply: a checkSum string, a msg and status pair, and a nested post_value
 * object held as PostValue, all bound by Gson from the keys named in the annotations.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ChecksumData {

    /**
     * The key is camel case checkSum, unlike post_value here; the annotation must match the exact
     * case used in the JSON.
     */
    @SerializedName("checkSum")
    private String mCheckSum;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("post_value")
    private PostValue mPostValue;
    @SerializedName("status")
    private String mStatus;

    public String getCheckSum() {
        return mCheckSum;
    }

    public void setCheckSum(String checkSum) {
        mCheckSum = checkSum;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public PostValue getPostValue() {
        return mPostValue;
    }

    public void setPostValue(PostValue postValue) {
        mPostValue = postValue;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
