/*
 * Gson data holder for the body of a repeat order reply: the cart items, using the CartItemList
 * type from the cart list model, plus delivery, payment, promo, prime and total fields. Boxed and
 * String fields stay null when their keys are missing, while the float and int fields fall back to
 * 0. The Float getters box those primitives, so they never return null. The Float setters ignore a
 * null argument and keep the old value, whereas setTotalAmount unboxes a Long and throws on null.
 */
package com.soldanex.subtlelabs.doodhvale.model.repeat_order_api;

import com.google.gson.annotations.SerializedName;
import com.soldanex.subtlelabs.doodhvale.model.get_cart_list.CartItemList;

import java.util.List;

public class ResponseRepeatOrder {

    /**
     * The element type comes from the cart list model, so any change to CartItemList also changes
     * how this reply parses. The list is null when the key is missing.
     */
    @SerializedName("cart_item_list")
    private List<CartItemList> mCartItemList;
    @SerializedName("delivery_address")
    private String mDeliveryAddress;
    @SerializedName("delivery_charge")
    private Long mDeliveryCharge;
    @SerializedName("delivery_charge_msg")
    private String mDeliveryChargeMsg;
    @SerializedName("delivery_date_msg")
    private String mDeliveryDateMsg;
    @SerializedName("delivery_slot")
    private String mDeliverySlot;
    @SerializedName("error_code")
    private String mErrorCode;
    @SerializedName("footer_msg")
    private String mFooterMsg;
    @SerializedName("header_msg")
    private String mHeaderMsg;
    @SerializedName("max_start_date")
    private String mMaxStartDate;
    @SerializedName("min_start_date")
    private String mMinStartDate;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("msg_type")
    private String mMsgType;
    @SerializedName("payment_mode")
    private String mPaymentMode;
    /**
     * A String, not a Boolean, so callers compare its text. Gson reads a JSON boolean here as
     * text, so true becomes "true".
     */
    @SerializedName("show_promo_input")
    private String mShowPromoInput;
    /**
     * Primitive float: a missing or null key leaves 0.0. Amounts with many digits round, because a
     * float keeps only about seven significant digits.
     */
    @SerializedName("total_amount")
    private float mTotalAmount;
    @SerializedName("total_items")
    private String mTotalItems;
    @SerializedName("total_quantity")
    private Long mTotalQuantity;

    /**
     * These four are primitive floats, so unlike the boxed fields above they read as 0.0, not
     * null, when the JSON leaves them out.
     */
    @SerializedName("handling_charge")
    private float mHandlingCharge;
    @SerializedName("packaging_charge")
    private float mPackagingCharge;
    /**
     * Held as a float, so any JSON number is accepted, while a JSON true or false makes parsing
     * fail.
     */
    @SerializedName("is_prime")
    private float mIsPrime;
    @SerializedName("prime_saving_amount")
    private float mPrimeSavingAmount;

    /**
     * These three accessors serve the prime_msg fields declared further down; Java allows methods
     * to use fields declared after them.
     */
    public String getPrimeMsg() {
        return mPrimeMsg;
    }

    public void setPrimeMsg(String primeMsg) {
        this.mPrimeMsg = primeMsg;
    }

    public String getPrimeMsgBgColor() {
        return mPrimeMsgBgColor;
    }

    public void setPrimeMsgBgColor(String primeMsgBgColor) {
        this.mPrimeMsgBgColor = primeMsgBgColor;
    }

    public String getPrimeMsgTextColor() {
        return mPrimeMsgTextColor;
    }

    public void setPrimeMsgTextColor(String primeMsgTextColor) {
        this.mPrimeMsgTextColor = primeMsgTextColor;
    }

    @SerializedName("prime_msg")
    private String mPrimeMsg;
    @SerializedName("prime_msg_bg_color")
    private String mPrimeMsgBgColor;
    @SerializedName("prime_msg_text_color")
    private String mPrimeMsgTextColor;
    /**
     * Primitive int: a missing key gives 0, and a fractional JSON number such as 3.5 makes parsing
     * fail.
     */
    @SerializedName("recommended_prime_product_id")
    private int  mRecommendedPrimeProductId;

    public int getRecommendedPrimeProductId() {
        return mRecommendedPrimeProductId;
    }

    public void setRecommendedPrimeProductId(int recommendedPrimeProductId) {
        this.mRecommendedPrimeProductId = recommendedPrimeProductId;
    }

    /**
     * Autoboxes the primitive, so this never returns null; a missing key shows up as 0.0.
     */
    public Float getHandlingCharge() {
        return mHandlingCharge;
    }

    /**
     * The null check is needed because assigning a null Float to the primitive field would unbox
     * it and throw NullPointerException. On null, the earlier value stays; for example, 2.5 stays
     * 2.5.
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

    public List<CartItemList> getCartItemList() {
        return mCartItemList;
    }

    public void setCartItemList(List<CartItemList> cartItemList) {
        this.mCartItemList = cartItemList;
    }

    public String getDeliveryAddress() {
        return mDeliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.mDeliveryAddress = deliveryAddress;
    }

    public Long getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setDeliveryCharge(Long deliveryCharge) {
        this.mDeliveryCharge = deliveryCharge;
    }

    public String getDeliveryChargeMsg() {
        return mDeliveryChargeMsg;
    }

    public void setDeliveryChargeMsg(String deliveryChargeMsg) {
        this.mDeliveryChargeMsg = deliveryChargeMsg;
    }

    public String getDeliveryDateMsg() {
        return mDeliveryDateMsg;
    }

    public void setDeliveryDateMsg(String deliveryDateMsg) {
        this.mDeliveryDateMsg = deliveryDateMsg;
    }

    public String getDeliverySlot() {
        return mDeliverySlot;
    }

    public void setDeliverySlot(String deliverySlot) {
        this.mDeliverySlot = deliverySlot;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getFooterMsg() {
        return mFooterMsg;
    }

    public void setFooterMsg(String footerMsg) {
        this.mFooterMsg = footerMsg;
    }

    public String getHeaderMsg() {
        return mHeaderMsg;
    }

    public void setHeaderMsg(String headerMsg) {
        this.mHeaderMsg = headerMsg;
    }

    public String getMaxStartDate() {
        return mMaxStartDate;
    }

    public void setMaxStartDate(String maxStartDate) {
        this.mMaxStartDate = maxStartDate;
    }

    public String getMinStartDate() {
        return mMinStartDate;
    }

    public void setMinStartDate(String minStartDate) {
        this.mMinStartDate = minStartDate;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getMsgType() {
        return mMsgType;
    }

    public void setMsgType(String msgType) {
        this.mMsgType = msgType;
    }

    public String getPaymentMode() {
        return mPaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.mPaymentMode = paymentMode;
    }

    public String getShowPromoInput() {
        return mShowPromoInput;
    }

    public void setShowPromoInput(String showPromoInput) {
        this.mShowPromoInput = showPromoInput;
    }

    public float getTotalAmount() {
        return mTotalAmount;
    }

    /**
     * Unboxes the Long and widens it to float. A null argument throws NullPointerException,
     * fractions cannot be set through this setter, and whole values above 16,777,216 may round;
     * for example, 16,777,217 is stored as 16,777,216.
     */
    public void setTotalAmount(Long totalAmount) {
        this.mTotalAmount = totalAmount;
    }

    /**
     * The item count arrives as a String while total_quantity is a Long, so a caller must parse it
     * before doing arithmetic.
     */
    public String getTotalItems() {
        return mTotalItems;
    }

    public void setTotalItems(String totalItems) {
        this.mTotalItems = totalItems;
    }

    public Long getTotalQuantity() {
        return mTotalQuantity;
    }

    public void setTotalQuantity(Long totalQuantity) {
        this.mTotalQuantity = totalQuantity;
    }

}
