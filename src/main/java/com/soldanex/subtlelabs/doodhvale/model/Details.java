/*
 * Groups three strings, access_code, enc_val and order_id, that Gson reads from one JSON object;
 * the details key of the order creation reply nests this type.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class Details {

    @SerializedName("access_code")
    private String mAccessCode;
    @SerializedName("enc_val")
    private String mEncVal;
    @SerializedName("order_id")
    private String mOrderId;

    public String getAccessCode() {
        return mAccessCode;
    }

    public void setAccessCode(String accessCode) {
        mAccessCode = accessCode;
    }

    public String getEncVal() {
        return mEncVal;
    }

    public void setEncVal(String encVal) {
        mEncVal = encVal;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

}
