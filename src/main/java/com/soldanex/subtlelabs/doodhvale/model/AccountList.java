/*
 * Holds one transaction row that Gson decodes from an account-statement JSON array. Every value
 * stays the raw string sent by the server, amounts and balances included. Gson maps each JSON key
 * to the field tagged with the matching @SerializedName, so Java field names can differ from wire
 * names. The getters and setters only read and write those fields, with no parsing or checks.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class AccountList {

    @SerializedName("account_id")
    private String mAccountId;
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("payment_mode")
    private String mPaymentMode;
    @SerializedName("transaction_date")
    private String mTransactionDate;
    @SerializedName("type")
    private String transactiion_type;
    @SerializedName("bill_id")
    private String bill_id;
    @SerializedName("closing_balance")
    private String closing_balance;

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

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

    public String getTransactiion_type() {
        return transactiion_type;
    }

    public void setTransactiion_type(String transactiion_type) {
        this.transactiion_type = transactiion_type;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getClosing_balance() {
        return closing_balance;
    }

    public void setClosing_balance(String closing_balance) {
        this.closing_balance = closing_balance;
    }
}
