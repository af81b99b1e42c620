/*
 * Holds the decoded reply to a place-order request. Gson fills each private field from the JSON
 * key named in its @SerializedName, and callers read or overwrite values through plain getters and
 * setters. Nothing is computed or checked: every accessor returns or stores its field directly. A
 * key missing from the JSON leaves the field at its Java default, so the strings, the Long
 * quantity and the item list come back null, while int and double fields read 0. Field
 * declarations are mixed in among the accessors, which has no effect on the mapping.
 */
package com.soldanex.subtlelabs.doodhvale.model.place_order_api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a whole reply travel through Java serialization, but that succeeds only if the
 * list held in mOrderItemList and each of its elements are serializable too.
 */
public class ResponsePlaceOrder implements Serializable {

    /**
     * The annotation value, not the field name, decides which JSON key is read. A field can be
     * renamed freely, but the string must match the server's key exactly.
     */
    @SerializedName(value = "delivery_address")
    private String mDeliveryAddress;


    @SerializedName(value = "delivery_slot")
    private String mDeliverySlot;

    @SerializedName(value = "error_code")
    private String mErrorCode;


    /**
     * Declared as int, so a missing key reads as 0, the same as an explicit 0 from the server.
     */
    @SerializedName(value = "is_recharge_popup_skipped")
    private int isRechargePopupSkipped;

    public int getIsRechargePopupSkipped() {
        return isRechargePopupSkipped;
    }

    public void setIsRechargePopupSkipped(int isRechargePopupSkipped) {
        this.isRechargePopupSkipped = isRechargePopupSkipped;
    }

    public String getDeliveryAddress() {
        return mDeliveryAddress;
    }

    public void setDeliveryAddress(String mDeliveryAddress) {
        this.mDeliveryAddress = mDeliveryAddress;
    }

    /**
     * mDeliveryDate is declared further down the class, which Java allows, so accessors and fields
     * for one value are not always next to each other.
     */
    public String getDeliveryDate() {
        return mDeliveryDate;
    }

    public void setDeliveryDate(String mDeliveryDate) {
        this.mDeliveryDate = mDeliveryDate;
    }

    public String getDeliverySlot() {
        return mDeliverySlot;
    }

    public void setDeliverySlot(String mDeliverySlot) {
        this.mDeliverySlot = mDeliverySlot;
    }

    @SerializedName(value = "delivery_date")
    private String mDeliveryDate;


    /**
     * getOrderItemList returns this same list instance, not a copy, so a caller that adds or
     * removes items changes the list held by this reply.
     */
    @SerializedName(value = "order_item_list")
    private List<OrderItemList> mOrderItemList;

    @SerializedName(value = "payment_mode")
    private String mPaymentMode;

    /**
     * Money values are doubles that default to 0.0 when the key is absent, so a zero total cannot
     * be told apart from a missing one.
     */
    @SerializedName(value = "total_amount")
    private double mTotalAmount;

    /**
     * mTotalItems is kept as text while mTotalQuantity is a boxed Long. The Long is null rather
     * than 0 when absent, so unboxing getTotalQuantity() into a long throws NullPointerException
     * in that case.
     */
    @SerializedName(value = "total_items")
    private String mTotalItems;

    @SerializedName(value = "total_quantity")
    private Long mTotalQuantity;

    @SerializedName(value = "default_amount")
    private double mDefaultAmount;


    /**
     * These three accessor pairs carry an extra m in their names (getmDefaultAmount,
     * setmPromoDiscount and so on), unlike the rest of the class. Callers must use the names
     * exactly as written.
     */
    public double getmDefaultAmount() {
        return mDefaultAmount;
    }

    public void setmDefaultAmount(double mDefaultAmount) {
        this.mDefaultAmount = mDefaultAmount;
    }

    public double getmPromoDiscount() {
        return mPromoDiscount;
    }

    public void setmPromoDiscount(double mPromoDiscount) {
        this.mPromoDiscount = mPromoDiscount;
    }

    public double getmDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setmDeliveryCharge(double mDeliveryCharge) {
        this.mDeliveryCharge = mDeliveryCharge;
    }

    @SerializedName(value = "promo_discount")
    private double mPromoDiscount;

    @SerializedName(value = "delivery_charge")
    private double mDeliveryCharge;

    @SerializedName(value = "is_delivery_charge_overwrite")
    private int isDeliveryChargeOverwrite;

    @SerializedName(value = "offer_alert_button1")
    private String offerAlertButton1;

    @SerializedName(value = "offer_alert_button2")
    private String offerAlertButton2;

    /**
     * The class has only the implicit no-arg constructor, so this initializer runs first and Gson
     * overwrites it only when the key is present. The explicit 0 equals the int default anyway.
     */
    @SerializedName(value = "show_delivery_screen")
    private int showDeliveryScreen = 0;

    public int getIsDeliveryChargeOverwrite() {
        return isDeliveryChargeOverwrite;
    }

    public void setIsDeliveryChargeOverwrite(int isDeliveryChargeOverwrite) {
        this.isDeliveryChargeOverwrite = isDeliveryChargeOverwrite;
    }

    public String getOfferAlertButton1() {
        return offerAlertButton1;
    }

    public void setOfferAlertButton1(String offerAlertButton1) {
        this.offerAlertButton1 = offerAlertButton1;
    }

    public String getOfferAlertButton2() {
        return offerAlertButton2;
    }

    public void setOfferAlertButton2(String offerAlertButton2) {
        this.offerAlertButton2 = offerAlertButton2;
    }

    public int getShowDeliveryScreen() {
        return showDeliveryScreen;
    }

    public void setShowDeliveryScreen(int showDeliveryScreen) {
        this.showDeliveryScreen = showDeliveryScreen;
    }

    /**
     * The message accessors read mMsgType and mMsg, which are declared later, near the order item
     * list.
     */
    public String getMsgType() {
        return mMsgType;
    }

    public void setMsgType(String mMsgType) {
        this.mMsgType = mMsgType;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    @SerializedName(value = "msg_type")
    private String mMsgType;

    @SerializedName(value = "msg")
    private String mMsg;


    public List<OrderItemList> getOrderItemList() {
        return mOrderItemList;
    }

    public void setOrderItemList(List<OrderItemList> mOrderItemList) {
        this.mOrderItemList = mOrderItemList;
    }

    public String getPaymentMode() {
        return mPaymentMode;
    }

    public void setPaymentMode(String mPaymentMode) {
        this.mPaymentMode = mPaymentMode;
    }

    public double getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(double mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

    public String getTotalItems() {
        return mTotalItems;
    }

    public void setTotalItems(String mTotalItems) {
        this.mTotalItems = mTotalItems;
    }

    public Long getTotalQuantity() {
        return mTotalQuantity;
    }

    public void setTotalQuantity(Long mTotalQuantity) {
        this.mTotalQuantity = mTotalQuantity;
    }



    /**
     * The five recharge-related accessors here belong to fields declared at the end of the class.
     */
    public double getDefaultMinRechargeAmount() {
        return defaultMinRechargeAmount;
    }

    public void setDefaultMinRechargeAmount(double defaultMinRechargeAmount) {
        this.defaultMinRechargeAmount = defaultMinRechargeAmount;
    }

    public String getWarningMsgForDefaultAmount() {
        return warningMsgForDefaultAmount;
    }

    public void setWarningMsgForDefaultAmount(String warningMsgForDefaultAmount) {
        this.warningMsgForDefaultAmount = warningMsgForDefaultAmount;
    }

    public String getErrorMsgForMinAmount() {
        return errorMsgForMinAmount;
    }

    public void setErrorMsgForMinAmount(String errorMsgForMinAmount) {
        this.errorMsgForMinAmount = errorMsgForMinAmount;
    }

    public int getStrictMinAmountRecharge() {
        return strictMinAmountRecharge;
    }

    public void setStrictMinAmountRecharge(int strictMinAmountRecharge) {
        this.strictMinAmountRecharge = strictMinAmountRecharge;
    }

    public String getDefaultRechargeStr() {
        return defaultRechargeStr;
    }

    public void setDefaultRechargeStr(String defaultRechargeStr) {
        this.defaultRechargeStr = defaultRechargeStr;
    }

    @SerializedName(value = "default_min_recharge_amount")
    private double defaultMinRechargeAmount;

    @SerializedName(value = "warning_msg_for_default_amount")
    private String warningMsgForDefaultAmount;

    @SerializedName(value = "error_msg_for_min_amount")
    private String errorMsgForMinAmount;

    /**
     * Like the other int flags, this is 0 whenever the key is missing.
     */
    @SerializedName(value = "strict_min_amount_recharge")
    private int strictMinAmountRecharge;

    @SerializedName(value = "default_recharge_str")
    private String defaultRechargeStr;

}
