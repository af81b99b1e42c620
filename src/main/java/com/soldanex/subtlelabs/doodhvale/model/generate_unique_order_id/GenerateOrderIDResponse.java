/*
 * Binds a JSON object with keys msg, status and unique_order_id: Gson maps each key onto its
 * String field through @SerializedName, so the Java field names can differ from the keys, and a
 * key missing from the JSON leaves its field null.
 */
package com.soldanex.subtlelabs.doodhvale.model.generate_unique_order_id;

import com.google.gson.annotations.SerializedName;

public class GenerateOrderIDResponse {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("unique_order_id")
    private String mUniqueOrderId;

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

    public String getUniqueOrderId() {
        return mUniqueOrderId;
    }

    public void setUniqueOrderId(String mUniqueOrderId) {
        this.mUniqueOrderId = mUniqueOrderId;
    }

}
