/*
 * Gson target for the reply to a subscribe request. It carries a status and message, the balance,
 * a net price, an insufficiency flag, and address-update and time-slot notices. Missing keys leave
 * strings null and numbers at 0.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class SubscribeResponse {


    /**
     * "address_update" arrives as an int flag, with its text in "address_update_msg". The two are
     * independent fields, so the message may be null even when the flag is set.
     */
    @SerializedName("address_update")
    private int isUpdateAddress;

    @SerializedName("address_update_msg")
    private String addUpdateMsg;

    @SerializedName("delivery_time_slot_msg")
    private String deliveryTimeSlotMsg;


    /**
     * The balance is kept as text, while the net price is a double. Gson reads a JSON number
     * straight into netPrice, and a missing key leaves 0.0.
     */
    @SerializedName("balance_amt")
    private String mBalanceAmt;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("net_price")
    private double netPrice;

    /**
     * An int flag from "insufficient" that defaults to 0 when absent, so an absent key looks the
     * same as an explicit 0.
     */
    @SerializedName("insufficient")
    private int insufficient;

    public int getIsUpdateAddress() {
        return isUpdateAddress;
    }

    public void setIsUpdateAddress(int isUpdateAddress) {
        this.isUpdateAddress = isUpdateAddress;
    }

    public String getBalanceAmt() {
        return mBalanceAmt;
    }

    public void setBalanceAmt(String mBalanceAmt) {
        this.mBalanceAmt = mBalanceAmt;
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

    public double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(double netPrice) {
        this.netPrice = netPrice;
    }

    public int getInsufficient() {
        return insufficient;
    }

    public void setInsufficient(int insufficient) {
        this.insufficient = insufficient;
    }

    public String getAddUpdateMsg() {
        return addUpdateMsg;
    }

    public void setAddUpdateMsg(String addUpdateMsg) {
        this.addUpdateMsg = addUpdateMsg;
    }

    public String getDeliveryTimeSlotMsg() {
        return deliveryTimeSlotMsg;
    }

    public void setDeliveryTimeSlotMsg(String deliveryTimeSlotMsg) {
        this.deliveryTimeSlotMsg = deliveryTimeSlotMsg;
    }
}
