/*
 * Holds a Gson-decoded pricing reply for one product: prepaid and postpaid prices, with and
 * without offer, plus subscription defaults, promo code details, order limits and delivery
 * pincode. Each accessor reads or writes a single field, with no derived values. Absent keys leave
 * primitive fields at 0, 0.0 or false and object fields at null. Unlike Product and ProductList,
 * this class is not Serializable.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ProductPrice {
    @SerializedName("msg")
    private String mMsg;

    /**
     * Boxed Float, so a missing postpaid_price is null rather than 0.
     */
    @SerializedName("postpaid_price")
    private Float mPostpaidPrice;

    @SerializedName("prepaid_price")
    private Float mPrepaidPrice;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("unit")
    private String mUnit;

    /**
     * An int flag, 0 when bell_status is not present.
     */
    @SerializedName("bell_status")
    private int bellStatus;

    @SerializedName("brand_name")
    private String brandName;

    /**
     * The field name drops a letter, and its accessors keep that spelling; the JSON key is
     * default_subscription.
     */
    @SerializedName("default_subscription")
    private String defaultSubscripton;

    @SerializedName("start_date")
    private String startDate;

    /**
     * Quantity arrives here as a string, whereas ProductList keeps its quantity as an int.
     */
    @SerializedName("quantity")
    private String quantity;

    /**
     * An int flag under is_postpaid_disabled; absent means 0.
     */
    @SerializedName("is_postpaid_disabled")
    private int isPostpaidDisabled;

    @SerializedName("is_start_date_editable")
    private int isStartDateEditble;

    @SerializedName("flat_discount_mrp_applicable")
    private boolean isFlatDiscMrpApplicable;

    /**
     * The hyphenated key offer-amount cannot be a Java identifier, so the annotation maps it onto
     * offerAmount.
     */
    @SerializedName("offer-amount")
    private double offerAmount;

    public double getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(double offerAmount) {
        this.offerAmount = offerAmount;
    }

    /**
     * The prepaid price without the offer, kept alongside mPrepaidPrice; as a primitive double it
     * reads 0.0 when absent.
     */
    @SerializedName("prepaid_price_without_offer")
    private double prepaidPriceWithoutOffer;

    @SerializedName("postpaid_price_without_offer")
    private double postpaidPriceWithoutOffer;

    /**
     * Primitive double, so a reply without this key gives 0.0.
     */
    @SerializedName("min_amount_to_subscribe_as_prepaid")
    private double minAmtToSubscribePrepaid;

    @SerializedName("nice_to_have_req")
    private String niceToHaveReq;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Declared after its accessors; Gson matches by the promo_code key regardless of position.
     */
    @SerializedName("promo_code")
    private String promoCode;

    @SerializedName("expire_date")
    private String expiryDate;

    public String getPromoStatus() {
        return promoStatus;
    }

    public void setPromoStatus(String promoStatus) {
        this.promoStatus = promoStatus;
    }

    /**
     * Another hyphenated key, promo-status, mapped onto a Java-legal field name.
     */
    @SerializedName("promo-status")
    private String promoStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public Float getPostpaidPrice() {
        return mPostpaidPrice;
    }

    public void setPostpaidPrice(Float mPostpaidPrice) {
        this.mPostpaidPrice = mPostpaidPrice;
    }

    public Float getPrepaidPrice() {
        return mPrepaidPrice;
    }

    public void setPrepaidPrice(Float mPrepaidPrice) {
        this.mPrepaidPrice = mPrepaidPrice;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDefaultSubscripton() {
        return defaultSubscripton;
    }

    public void setDefaultSubscripton(String defaultSubscripton) {
        this.defaultSubscripton = defaultSubscripton;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getIsPostpaidDisabled() {
        return isPostpaidDisabled;
    }

    public void setIsPostpaidDisabled(int isPostpaidDisabled) {
        this.isPostpaidDisabled = isPostpaidDisabled;
    }

    public int getIsStartDateEditble() {
        return isStartDateEditble;
    }

    public void setIsStartDateEditble(int isStartDateEditble) {
        this.isStartDateEditble = isStartDateEditble;
    }

    public boolean isFlatDiscMrpApplicable() {
        return isFlatDiscMrpApplicable;
    }

    public void setFlatDiscMrpApplicable(boolean flatDiscMrpApplicable) {
        isFlatDiscMrpApplicable = flatDiscMrpApplicable;
    }

    public double getPrepaidPriceWithoutOffer() {
        return prepaidPriceWithoutOffer;
    }

    public void setPrepaidPriceWithoutOffer(double prepaidPriceWithoutOffer) {
        this.prepaidPriceWithoutOffer = prepaidPriceWithoutOffer;
    }

    public double getPostpaidPriceWithoutOffer() {
        return postpaidPriceWithoutOffer;
    }

    public void setPostpaidPriceWithoutOffer(double postpaidPriceWithoutOffer) {
        this.postpaidPriceWithoutOffer = postpaidPriceWithoutOffer;
    }

    public double getMinAmtToSubscribePrepaid() {
        return minAmtToSubscribePrepaid;
    }

    public void setMinAmtToSubscribePrepaid(double minAmtToSubscribePrepaid) {
        this.minAmtToSubscribePrepaid = minAmtToSubscribePrepaid;
    }

    public String getNiceToHaveReq() {
        return niceToHaveReq;
    }

    public void setNiceToHaveReq(String niceToHaveReq) {
        this.niceToHaveReq = niceToHaveReq;
    }

    /**
     * An int id; absence yields 0.
     */
    @SerializedName("product_price_id")
    private int productPriceId;

    @SerializedName("pincode")
    private String pincode;

    /**
     * The same prod_max_order_quantity key that ProductList reads, decoded separately here.
     */
    @SerializedName("prod_max_order_quantity")
    private int maxOrderQuantity;

    /**
     * Kept as a string, unlike the int maxOrderQuantity above it.
     */
    @SerializedName("default_order_quantity")
    private String defaultOrderQuantity;

    public int getBellStatus() {
        return bellStatus;
    }

    public void setBellStatus(int bellStatus) {
        this.bellStatus = bellStatus;
    }

    public int getProductPriceId() {
        return productPriceId;
    }

    public void setProductPriceId(int productPriceId) {
        this.productPriceId = productPriceId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public void setMaxOrderQuantity(int maxOrderQuantity) {
        this.maxOrderQuantity = maxOrderQuantity;
    }

    public String getDefaultOrderQuantity() {
        return defaultOrderQuantity;
    }

    public void setDefaultOrderQuantity(String defaultOrderQuantity) {
        this.defaultOrderQuantity = defaultOrderQuantity;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
