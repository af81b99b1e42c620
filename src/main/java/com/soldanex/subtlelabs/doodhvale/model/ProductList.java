/*
 * Describes one product entry inside a listing reply, filled by Gson from the keys in the
 * @SerializedName annotations. Display text, colours, image URLs and button labels are stored as
 * strings for the caller to interpret. Prices come both as a string and as a nested PriceData
 * list. Most accessors pass a field straight through. The exception is getIsPrime, which turns a
 * missing value into 0. offerId, promocodeId and color_type carry no annotation, so under Gson's
 * default naming they are matched by their Java field names and can otherwise be set only through
 * their setters.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {

    /**
     * Kept as an int flag from is_active_membership; it reads 0 when the key is absent.
     */
    @SerializedName("is_active_membership")
    private int isActiveMembership;

    /**
     * A JSON boolean under flat_discount_mrp_applicable; false when the key is missing.
     */
    @SerializedName("flat_discount_mrp_applicable")
    private boolean isDiscountApplicable;

    /**
     * Unboxes isPrime with a null guard: a reply lacking is_prime leaves the field null, so this
     * returns 0, while "is_prime": 1 returns 1. Without the guard, unboxing null would throw a
     * NullPointerException.
     */
    public int getIsPrime() {
        return isPrime == null ? 0 : isPrime;
    }

    public void setIsPrime(int isPrime) {
        this.isPrime = isPrime;
    }

    /**
     * Boxed Integer rather than int, so the getter can tell an absent key (null) from an explicit
     * value.
     */
    @SerializedName("is_prime")
    private Integer isPrime;

    public int getIsActiveMembership() {
        return isActiveMembership;
    }

    public void setIsActiveMembership(int isActiveMembership) {
        this.isActiveMembership = isActiveMembership;
    }

    @SerializedName("usp_tag1")
    private String uspTag1;

    @SerializedName("usp_tag2")
    private String uspTag2;

    public String getUspTag1() {
        return uspTag1;
    }

    public void setUspTag1(String uspTag1) {
        this.uspTag1 = uspTag1;
    }

    public String getUspTag2() {
        return uspTag2;
    }

    public void setUspTag2(String uspTag2) {
        this.uspTag2 = uspTag2;
    }

    /**
     * Read from product_description, a separate key from prod_description below; the two fields
     * are filled independently.
     */
    @SerializedName("product_description")
    private String mProductDescription;

    @SerializedName("brand_name")
    private String mBrandName;

    @SerializedName("brand_image")
    private String mBrandImage;

    @SerializedName("product_id")
    private String mProductId;

    @SerializedName("product_name")
    private String mProductName;

    @SerializedName("product_image_url")
    private String mProductImageUrl;

    @SerializedName("product_image_s3_url")
    private String mProductImageS3Url;

    /**
     * The price is kept as text exactly as sent; callers must parse it themselves to do any
     * arithmetic.
     */
    @SerializedName("product_price")
    private String mProductPrice;

    @SerializedName("subscription")
    private String mSubscription;

    @SerializedName("subscription_id")
    private String mSubscriptionId;

    @SerializedName("status")
    private String status;

    /**
     * Defaults to 0 when quantity is absent from the entry.
     */
    @SerializedName("quantity")
    private int quantity;

    /**
     * Nested price rows decoded as PriceData objects; null when the key is missing, not an empty
     * list.
     */
    @SerializedName("product_price_list")
    private List<PriceData> priceDataList;

    @SerializedName("prod_description")
    private String description;

    private int offerId;

    private int promocodeId;

    public String getProductDescription() {
        return mProductDescription;
    }

    public void setProductDescription(String mProductDescription) {
        this.mProductDescription = mProductDescription;
    }

    public String getmBrandName() {
        return mBrandName;
    }

    public void setmBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getmBrandImage() {
        return mBrandImage;
    }

    public void setmBrandImage(String mBrandImage) {
        this.mBrandImage = mBrandImage;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public String getProductImageUrl() {
        return mProductImageUrl;
    }

    public void setProductImageUrl(String mProductImageUrl) {
        this.mProductImageUrl = mProductImageUrl;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public String getProductPrice() {
        return mProductPrice;
    }

    public void setProductPrice(String mProductPrice) {
        this.mProductPrice = mProductPrice;
    }

    public String getSubscription() {
        return mSubscription;
    }

    public void setSubscription(String mSubscription) {
        this.mSubscription = mSubscription;
    }


    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String mSubscriptionId) {
        this.mSubscriptionId = mSubscriptionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<PriceData> getPriceDataList() {
        return priceDataList;
    }

    public void setPriceDataList(List<PriceData> priceDataList) {
        this.priceDataList = priceDataList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    @SerializedName("subscription_type")
    private String subscriptionType;

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }


    @SerializedName("btn_text")
    private String btnText;

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    /**
     * The button state arrives as an int under is_button_enable, unlike btnStatus1 and btnStatus2
     * further down, which are strings.
     */
    @SerializedName("is_button_enable")
    private int btnStatus;

    public int getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
    }

    @SerializedName("button_color")
    private String btnBgColor;


    public String getBtnBgColor() {
        return btnBgColor;
    }

    public void setBtnBgColor(String btnBgColor) {
        this.btnBgColor = btnBgColor;
    }

    @SerializedName("prod_image_text")
    private String imageOverText;

    public String getImageOverText() {
        return imageOverText;
    }

    public void setImageOverText(String imageOverText) {
        this.imageOverText = imageOverText;
    }

    @SerializedName("prod_image_text_color")
    private String imageOverTextColor;

    public String getImageOverTextColor() {
        return imageOverTextColor;
    }

    public void setImageOverTextColor(String imageOverTextColor) {
        this.imageOverTextColor = imageOverTextColor;
    }

    @SerializedName("product_banner_image_url")
    private String bannerImageUrl;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    /**
     * Stored as a primitive double, so an absent mrp_without_discount reads as 0.0.
     */
    @SerializedName("mrp_without_discount")
    private double flatPrice;

    public double getFlatPrice() {
        return flatPrice;
    }

    public void setFlatPrice(double flatPrice) {
        this.flatPrice = flatPrice;
    }

    public boolean isDiscountApplicable() {
        return isDiscountApplicable;
    }

    public void setDiscountApplicable(boolean discountApplicable) {
        isDiscountApplicable = discountApplicable;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(int promocodeId) {
        this.promocodeId = promocodeId;
    }

    /**
     * Unannotated like offerId, so Gson looks for a key spelled color_type under default naming.
     */
    private int color_type;

    public int getColor_type() {
        return color_type;
    }

    public void setColor_type(int color_type) {
        this.color_type = color_type;
    }

    public String getmProductImageS3Url() {
        return mProductImageS3Url;
    }

    public void setmProductImageS3Url(String mProductImageS3Url) {
        this.mProductImageS3Url = mProductImageS3Url;
    }

    /**
     * A second pair of button labels. These are independent of btnText and carry their own keys,
     * btn_text1 and btn_text2.
     */
    @SerializedName("btn_text2")
    private String btnText2;

    @SerializedName("btn_text1")
    private String btnText1;

    /**
     * Defaults to 0 when prod_cart_quantity is absent.
     */
    @SerializedName("prod_cart_quantity")
    private int prodCartQuantity;

    /**
     * Button status text as sent under btn_status1; it is not converted to a number.
     */
    @SerializedName("btn_status1")
    private String btnStatus1;

    @SerializedName("btn_status2")
    private String btnStatus2;

    public String getBtnText2() {
        return btnText2;
    }

    public void setBtnText2(String btnText2) {
        this.btnText2 = btnText2;
    }

    public String getBtnText1() {
        return btnText1;
    }

    public void setBtnText1(String btnText1) {
        this.btnText1 = btnText1;
    }

    public int getProdCartQuantity() {
        return prodCartQuantity;
    }

    public void setProdCartQuantity(int prodCartQuantity) {
        this.prodCartQuantity = prodCartQuantity;
    }

    public String getBtnStatus1() {
        return btnStatus1;
    }

    public void setBtnStatus1(String btnStatus1) {
        this.btnStatus1 = btnStatus1;
    }

    public String getBtnStatus2() {
        return btnStatus2;
    }

    public void setBtnStatus2(String btnStatus2) {
        this.btnStatus2 = btnStatus2;
    }


    /**
     * A missing prod_max_order_quantity gives 0, so a caller treating this as a cap must decide
     * what 0 means.
     */
    @SerializedName("prod_max_order_quantity")
    private int maxOrderQuantity;

    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public void setMaxOrderQuantity(int maxOrderQuantity) {
        this.maxOrderQuantity = maxOrderQuantity;
    }

    @SerializedName("offer_tag_str")
    private String offerTagStr;

    /**
     * Uses the same offer_tag_color key that Product reads at listing level; each class keeps its
     * own copy.
     */
    @SerializedName("offer_tag_color")
    private String offerTagColor;

    /**
     * Despite the is prefix, this returns the tag text, not a boolean.
     */
    public String isOfferTagStr() {
        return offerTagStr;
    }

    public void setOfferTagStr(String offerTagStr) {
        this.offerTagStr = offerTagStr;
    }

    /**
     * Returns the colour string for the offer tag, not a boolean.
     */
    public String isOfferTagColor() {
        return offerTagColor;
    }

    public void setOfferTagColor(String offerTagColor) {
        this.offerTagColor = offerTagColor;
    }

}
