/*
 * Holds one transaction row for an account view, decoded by Gson from the keys type, amount,
 * payment_mode and transaction_date. All four values stay raw strings, so a caller must parse the
 * amount or date before any arithmetic or sorting. A missing key leaves its field null.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class AppAccountViewAccountList {

    @SerializedName("type")
    private String mType;
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("payment_mode")
    private String mPaymentMode;
    @SerializedName("transaction_date")
    private String mTransactionDate;

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getPaymentMode() {
        return mPaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        mPaymentMode = paymentMode;
    }

    public String getTransactionDate() {
        return mTransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        mTransactionDate = transactionDate;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
