/*
 * Models one bill as Gson parses it: totals, discounts, tax parts, charges, a cycle label and the
 * BillingDetail rows. Gson writes the fields directly, so the accessors serve only code that reads
 * or edits a parsed bill. Several setters take Long while their fields are double, and
 * getSubscriptionId returns double from a Long field, so values cross between boxed whole numbers
 * and floating point both ways.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillList implements Serializable{

    /**
     * Money fields here are double, so fractional amounts parse as sent, unlike the int
     * broken-bottle fields below.
     */
    @SerializedName("bill_amount")
    private double mBillAmount;
    @SerializedName("billing_detail")
    private List<BillingDetail> mBillingDetail;
    @SerializedName("billing_gen_date")
    private String mBillingGenDate;
    /**
     * Boxed Long, so it is null when absent and getDeliveredQuantity passes that null through.
     */
    @SerializedName("delivered_quantity")
    private Long mDeliveredQuantity;
    @SerializedName("net_payable_amount")
    private double mNetPayableAmount;
    @SerializedName("previous_due_amount")
    private double mPreviousDueAmount;
    @SerializedName("referral_discount")
    private double mReferralDiscount;
    @SerializedName("sub_total")
    private double mSubTotal;
    /**
     * Boxed Long that must be non-null before getSubscriptionId is called, since that getter
     * unboxes it.
     */
    @SerializedName("subscription_id")
    private Long mSubscriptionId;
    @SerializedName("tax")
    private double mTax;
    @SerializedName("voucher_discount")
    private double mVoucherDiscount;
    @SerializedName("bill_no")
    private int bill_no;
    @SerializedName("delivery_charge")
    private double deliveryCharge;
    /**
     * Cycle label kept as a string; nothing here parses it.
     */
    @SerializedName("bill_cycle")
    private String billCycle;
    @SerializedName("broken_bottle")
    private int brokenBottle;
    /**
     * Charge kept as an int, unlike the other money fields, so Gson rejects a fractional value for
     * it.
     */
    @SerializedName("broken_bottle_charge")
    private int brokenBottleCharge;

    /**
     * Reads the field declared just below; Gson fills it from is_gst_display, and it is false when
     * that key is absent.
     */
    public boolean isGstDisplay() {
        return isGstDisplay;
    }

    public void setGstDisplay(boolean gstDisplay) {
        isGstDisplay = gstDisplay;
    }

    @SerializedName("is_gst_display")
    private boolean isGstDisplay;

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    /**
     * Kept as a String, so leading zeros or letters in the number survive.
     */
    @SerializedName("gst_no")
    private String gstNumber;

    /**
     * The igst_amount key feeds gstAmnt, while the cgst and sgst keys below map to matching names;
     * nothing here adds the three parts or checks them against mTax.
     */
    @SerializedName("igst_amount")
    private double gstAmnt;

    public double getGstAmnt() {
        return gstAmnt;
    }

    public void setGstAmnt(double gstAmnt) {
        this.gstAmnt = gstAmnt;
    }

    public double getCgstAmnt() {
        return cgstAmnt;
    }

    public void setCgstAmnt(double cgstAmnt) {
        this.cgstAmnt = cgstAmnt;
    }

    public double getSgstAmnt() {
        return sgstAmnt;
    }

    public void setSgstAmnt(double sgstAmnt) {
        this.sgstAmnt = sgstAmnt;
    }

    @SerializedName("cgst_amount")
    private double cgstAmnt;

    @SerializedName("sgst_amount")
    private double sgstAmnt;

    public double getBillAmount() {
        return mBillAmount;
    }

    public void setBillAmount(double mBillAmount) {
        this.mBillAmount = mBillAmount;
    }

    public List<BillingDetail> getBillingDetail() {
        return mBillingDetail;
    }

    public void setBillingDetail(List<BillingDetail> mBillingDetail) {
        this.mBillingDetail = mBillingDetail;
    }

    public String getBillingGenDate() {
        return mBillingGenDate;
    }

    public void setBillingGenDate(String mBillingGenDate) {
        this.mBillingGenDate = mBillingGenDate;
    }

    public Long getDeliveredQuantity() {
        return mDeliveredQuantity;
    }

    public void setDeliveredQuantity(Long mDeliveredQuantity) {
        this.mDeliveredQuantity = mDeliveredQuantity;
    }

    public double getNetPayableAmount() {
        return mNetPayableAmount;
    }

    public void setNetPayableAmount(double mNetPayableAmount) {
        this.mNetPayableAmount = mNetPayableAmount;
    }

    public double getPreviousDueAmount() {
        return mPreviousDueAmount;
    }

    /**
     * Takes a Long that is unboxed and widened into the double field, so the argument must be
     * non-null and only whole values can be set through it.
     */
    public void setPreviousDueAmount(Long previousDueAmount) {
        this.mPreviousDueAmount = previousDueAmount;
    }

    public double getReferralDiscount() {
        return mReferralDiscount;
    }

    /**
     * Same Long-to-double widening as setPreviousDueAmount; a null argument throws
     * NullPointerException.
     */
    public void setReferralDiscount(Long referralDiscount) {
        this.mReferralDiscount = referralDiscount;
    }

    public double getSubTotal() {
        return mSubTotal;
    }

    public void setSubTotal(Long mSubTotal) {
        this.mSubTotal = mSubTotal;
    }

    /**
     * Returns double, so an id of 42 comes back as 42.0 and prints with a decimal part unless the
     * caller converts it.
     */
    public double getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(Long mSubscriptionId) {
        this.mSubscriptionId = mSubscriptionId;
    }

    public double getTax() {
        return mTax;
    }

    /**
     * Takes double directly, unlike the Long-taking setters around it, so a fractional tax can be
     * set.
     */
    public void setTax(double tax) {
        this.mTax = tax;
    }

    public double getVoucherDiscount() {
        return mVoucherDiscount;
    }

    public void setVoucherDiscount(Long voucherDiscount) {
        this.mVoucherDiscount = voucherDiscount;
    }

    public int getBill_no() {
        return bill_no;
    }

    public void setBill_no(int bill_no) {
        this.bill_no = bill_no;
    }


    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    public int getBrokenBottle() {
        return brokenBottle;
    }

    public void setBrokenBottle(int brokenBottle) {
        this.brokenBottle = brokenBottle;
    }

    public int getBrokenBottleCharge() {
        return brokenBottleCharge;
    }

    public void setBrokenBottleCharge(int brokenBottleCharge) {
        this.brokenBottleCharge = brokenBottleCharge;
    }
}
