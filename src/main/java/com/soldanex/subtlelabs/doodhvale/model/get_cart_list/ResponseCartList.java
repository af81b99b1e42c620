/*
 * Binds the cart summary object nested in the cart list reply: the item list, delivery texts and
 * dates, charges, totals and the prime fields, each mapped from its JSON key by Gson
 * @SerializedName. Gson sets fields by reflection, so their order in the class, with the prime
 * message fields declared after their accessors, does not affect parsing, and the null-guarding
 * setters are not used while parsing. Boxed fields read as null when absent; primitive float and
 * int fields read as 0.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_cart_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCartList {

    @SerializedName("cart_item_list")
    private List<CartItemList> mCartItemList;
    @SerializedName("delivery_address")
    private String mDeliveryAddress;
    /**
     * Boxed Long, so a missing delivery_charge makes the getter return null, and unboxing that
     * into a long throws NullPointerException; a fractional value such as 10.5 fails the parse.
     */
    @SerializedName("delivery_charge")
    private Long mDeliveryCharge;
    @SerializedName("delivery_charge_msg")
    private String mDeliveryChargeMsg;
    @SerializedName("delivery_date_msg")
    private String mDeliveryDateMsg;
    @SerializedName("delivery_slot")
    private String mDeliverySlot;
    @SerializedName("discount")
    private float mDiscount;
    @SerializedName("footer_msg")
    private String mFooterMsg;
    @SerializedName("header_msg")
    private String mHeaderMsg;
    @SerializedName("max_start_date")
    private String mMaxStartDate;
    @SerializedName("min_start_date")
    private String mMinStartDate;
    @SerializedName("payment_mode")
    private String mPaymentMode;
    @SerializedName("show_promo_input")
    private String mShowPromoInput;
    @SerializedName("total_amount")
    private Float mTotalAmount;
    /**
     * total_items is bound as a String while total_quantity is a Long, so a JSON number under
     * total_items is kept as its text, for example 3 as "3".
     */
    @SerializedName("total_items")
    private String mTotalItems;
    @SerializedName("total_quantity")
    private Long mTotalQuantity;

    @SerializedName("handling_charge")
    private float mHandlingCharge;

    @SerializedName("packaging_charge")
    private float mPackagingCharge;

    /**
     * is_prime is held as a float, so a JSON 1 reads as 1.0 and a missing key as 0.
     */
    @SerializedName("is_prime")
    private float mIsPrime;

    @SerializedName("prime_saving_amount")
    private float mPrimeSavingAmount;


    public String getPrimeMsg() {
        return mPrimeMsg;
    }

    public void setPrimeMsg(String primeMsg) {
        mPrimeMsg = primeMsg;
    }

    @SerializedName("prime_msg")
    private String mPrimeMsg;

    public String getPrimeMsgBgColor() {
        return mPrimeMsgBgColor;
    }

    public void setPrimeMsgBgColor(String primeMsgBgColor) {
        mPrimeMsgBgColor = primeMsgBgColor;
    }

    @SerializedName("prime_msg_bg_color")
    private String mPrimeMsgBgColor;

    public String getPrimeMsgTextColor() {
        return mPrimeMsgTextColor;
    }

    public void setPrimeMsgTextColor(String primeMsgTextColor) {
        mPrimeMsgTextColor = primeMsgTextColor;
    }

    @SerializedName("prime_msg_text_color")
    private String mPrimeMsgTextColor;

    public int getRecommendedPrimeProductId() {
        return mRecommendedPrimeProductId;
    }

    public void setRecommendedPrimeProductId(int recommendedPrimeProductId) {
        mRecommendedPrimeProductId = recommendedPrimeProductId;
    }

    /**
     * A primitive int, so a missing recommended_prime_product_id reads as 0.
     */
    @SerializedName("recommended_prime_product_id")
    private int mRecommendedPrimeProductId;

    /**
     * The field is a primitive float, so this boxes it and never returns null; an absent
     * handling_charge returns 0.0.
     */
    public Float getHandlingCharge() {
        return mHandlingCharge;
    }

    /**
     * A null argument is ignored and leaves the earlier value, 0 if none was set, because a
     * primitive float cannot hold null; the packaging, prime and saving setters below follow the
     * same rule.
     */
    public void setHandlingCharge(Float handlingCharge) {
        if (handlingCharge != null) {
            this.mHandlingCharge = handlingCharge;
        }
    }

    public Float getPackagingCharge() {
        return mPackagingCharge;
    }

    public void setPackagingCharge(Float packagingCharge) {
        if (packagingCharge != null) {
            this.mPackagingCharge = packagingCharge;
        }
    }

    public Float getIsPrime() {
        return mIsPrime;
    }

    public void setIsPrime(Float isPrime) {
        if (isPrime != null) {
            this.mIsPrime = isPrime;
        }
    }

    public Float getPrimeSavingAmount() {
        return mPrimeSavingAmount;
    }

    public void setPrimeSavingAmount(Float primeSavingAmount) {
        if (primeSavingAmount != null) {
            this.mPrimeSavingAmount = primeSavingAmount;
        }
    }


    /**
     * The float field is widened to double, which keeps the float's rounding: a discount of 0.1
     * stored as float reads back as 0.10000000149011612.
     */
    public double getDiscount() {
        return mDiscount;
    }

    /**
     * Takes a primitive float, so unlike the Float setters above it cannot receive null.
     */
    public void setDiscount(float mDiscount) {
        this.mDiscount = mDiscount;
    }

    /**
     * Returns the field as stored, which is null when cart_item_list was absent, so callers check
     * for null before iterating.
     */
    public List<CartItemList> getCartItemList() {
        return mCartItemList;
    }

    public void setCartItemList(List<CartItemList> mCartItemList) {
        this.mCartItemList = mCartItemList;
    }

    public String getDeliveryAddress() {
        return mDeliveryAddress;
    }

    public void setDeliveryAddress(String mDeliveryAddress) {
        this.mDeliveryAddress = mDeliveryAddress;
    }

    public Long getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setDeliveryCharge(Long mDeliveryCharge) {
        this.mDeliveryCharge = mDeliveryCharge;
    }

    public String getDeliveryChargeMsg() {
        return mDeliveryChargeMsg;
    }

    public void setDeliveryChargeMsg(String mDeliveryChargeMsg) {
        this.mDeliveryChargeMsg = mDeliveryChargeMsg;
    }

    public String getDeliveryDateMsg() {
        return mDeliveryDateMsg;
    }

    public void setDeliveryDateMsg(String mDeliveryDateMsg) {
        this.mDeliveryDateMsg = mDeliveryDateMsg;
    }

    public String getDeliverySlot() {
        return mDeliverySlot;
    }

    public void setDeliverySlot(String mDeliverySlot) {
        this.mDeliverySlot = mDeliverySlot;
    }

    public String getFooterMsg() {
        return mFooterMsg;
    }

    public void setFooterMsg(String mFooterMsg) {
        this.mFooterMsg = mFooterMsg;
    }

    public String getHeaderMsg() {
        return mHeaderMsg;
    }

    public void setHeaderMsg(String mHeaderMsg) {
        this.mHeaderMsg = mHeaderMsg;
    }

    public String getMaxStartDate() {
        return mMaxStartDate;
    }

    public void setMaxStartDate(String mMaxStartDate) {
        this.mMaxStartDate = mMaxStartDate;
    }

    public String getMinStartDate() {
        return mMinStartDate;
    }

    public void setMinStartDate(String mMinStartDate) {
        this.mMinStartDate = mMinStartDate;
    }

    public String getPaymentMode() {
        return mPaymentMode;
    }

    public void setPaymentMode(String mPaymentMode) {
        this.mPaymentMode = mPaymentMode;
    }

    public String getShowPromoInput() {
        return mShowPromoInput;
    }

    public void setShowPromoInput(String mShowPromoInput) {
        this.mShowPromoInput = mShowPromoInput;
    }

    public double getTotalAmount() {
        // mTotalAmount is boxed, so it is null when "total_amount" was absent or null, and that
        // reads as 0. The result is a float widened to double.
        return mTotalAmount == null ? 0 : mTotalAmount.floatValue();
    }

    public void setTotalAmount(Float mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

    public String getTotalItems() {
        return mTotalItems;
    }

    public void setTotalItems(String mTotalItems) {
        this.mTotalItems = mTotalItems;
    }

    /**
     * Boxed, so null when total_quantity is absent; it is not recomputed from the items'
     * quantities.
     */
    public Long getTotalQuantity() {
        return mTotalQuantity;
    }

    public void setTotalQuantity(Long mTotalQuantity) {
        this.mTotalQuantity = mTotalQuantity;
    }

}
