/*
 * Holds the reply to a notify-me request for a product: msg, status and a nested
 * ResponseNotifyForProduct object. No field has @SerializedName, so under Gson's default naming
 * each JSON key must match the field name exactly.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.Expose;

public class NotifyMeApiResponse {
    @Expose
    private String msg;
    /**
     * The nested object is therefore read from the camel-case key responseNotifyForProduct. It
     * stays null when that key is absent.
     */
    @Expose
    private ResponseNotifyForProduct responseNotifyForProduct;
    @Expose
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResponseNotifyForProduct getResponseNotifyForProduct() {
        return responseNotifyForProduct;
    }

    public void setResponseNotifyForProduct(ResponseNotifyForProduct responseNotifyForProduct) {
        this.responseNotifyForProduct = responseNotifyForProduct;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
