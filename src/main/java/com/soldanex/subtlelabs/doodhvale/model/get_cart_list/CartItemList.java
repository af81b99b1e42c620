/*
 * Binds one entry of the cart_item_list array: Gson fills the fields from the JSON keys given by
 * @SerializedName, and product_price_list is read into ProductPriceList objects of this same
 * package. Boxed fields such as Float, Long and the List read as null when their key is absent or
 * null, while the primitive int and float fields read as 0, so a caller cannot tell an absent
 * quantity from a zero one. Gson's reflective binding writes the fields directly, so the setters,
 * including the converting setUnitPrice, run only when other code calls them.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_cart_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemList {

    @SerializedName("amount")
    private Float mAmount;
    @SerializedName("brand_image")
    private String mBrandImage;
    @SerializedName("brand_name")
    private String mBrandName;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a string as String, a number
     * as Double (for example 1 becomes 1.0), an object as a map and an array as a list; callers
     * must check the type before casting.
     */
    @SerializedName("cart_item_status")
    private Object mCartItemStatus;
    /**
     * Long fields reject fractional JSON numbers: a value such as 3.5 under cat_id, product_id,
     * product_price or status makes Gson fail the whole parse instead of rounding, while 3.0 is
     * accepted as 3.
     */
    @SerializedName("cat_id")
    private Long mCatId;
    @SerializedName("cat_name")
    private String mCatName;
    @SerializedName("delivery_slot")
    private String mDeliverySlot;
    /**
     * prod_description and product_description are separate keys bound to separate fields; nothing
     * here copies one into the other, so either may be null while the other is set.
     */
    @SerializedName("prod_description")
    private String mProdDescription;
    @SerializedName("product_banner_image_url")
    private String mProductBannerImageUrl;
    @SerializedName("product_description")
    private String mProductDescription;
    @SerializedName("product_filter")
    private String mProductFilter;
    @SerializedName("product_id")
    private Long mProductId;
    @SerializedName("product_image_url")
    private String mProductImageUrl;
    @SerializedName("product_image_s3_url")
    private String mProductImageS3Url;
    @SerializedName("product_name")
    private String mProductName;
    @SerializedName("product_price")
    private Long mProductPrice;
    /**
     * Elements are the get_cart_list ProductPriceList, not the package-private class of the same
     * name elsewhere; the list is null, not empty, when the key is missing.
     */
    @SerializedName("product_price_list")
    private List<ProductPriceList> mProductPriceList;
    /**
     * A primitive int: an absent key gives 0, and a fractional value such as 2.5 fails the parse
     * as it does for the Long fields.
     */
    @SerializedName("quantity")
    private int mQuantity;
    @SerializedName("status")
    private Long mStatus;
    /**
     * Unlike mAmount this is a primitive float, so it is 0 rather than null when unit_price is
     * absent.
     */
    @SerializedName("unit_price")
    private float mUnitPrice;

    /**
     * Primitive like mQuantity, so a missing prod_max_order_quantity reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("prod_max_order_quantity")
    private int maxOrderQuantity;

    public Float getAmount() {
        return mAmount;
    }

    public void setAmount(Float mAmount) {
        this.mAmount = mAmount;
    }

    public String getBrandImage() {
        return mBrandImage;
    }

    public void setBrandImage(String mBrandImage) {
        this.mBrandImage = mBrandImage;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public Object getCartItemStatus() {
        return mCartItemStatus;
    }

    public void setCartItemStatus(Object mCartItemStatus) {
        this.mCartItemStatus = mCartItemStatus;
    }

    public Long getCatId() {
        return mCatId;
    }

    public void setCatId(Long mCatId) {
        this.mCatId = mCatId;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String mCatName) {
        this.mCatName = mCatName;
    }

    public String getDeliverySlot() {
        return mDeliverySlot;
    }

    public void setDeliverySlot(String mDeliverySlot) {
        this.mDeliverySlot = mDeliverySlot;
    }

    public String getProdDescription() {
        return mProdDescription;
    }

    public void setProdDescription(String mProdDescription) {
        this.mProdDescription = mProdDescription;
    }

    public String getProductBannerImageUrl() {
        return mProductBannerImageUrl;
    }

    public void setProductBannerImageUrl(String mProductBannerImageUrl) {
        this.mProductBannerImageUrl = mProductBannerImageUrl;
    }

    public String getProductDescription() {
        return mProductDescription;
    }

    public void setProductDescription(String mProductDescription) {
        this.mProductDescription = mProductDescription;
    }

    public String getProductFilter() {
        return mProductFilter;
    }

    public void setProductFilter(String mProductFilter) {
        this.mProductFilter = mProductFilter;
    }

    public Long getProductId() {
        return mProductId;
    }

    public void setProductId(Long mProductId) {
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

    public Long getProductPrice() {
        return mProductPrice;
    }

    public void setProductPrice(Long mProductPrice) {
        this.mProductPrice = mProductPrice;
    }

    public List<ProductPriceList> getProductPriceList() {
        return mProductPriceList;
    }

    public void setProductPriceList(List<ProductPriceList> mProductPriceList) {
        this.mProductPriceList = mProductPriceList;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int mQuantity) {
        this.mQuantity = mQuantity;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

    public float getUnitPrice() {
        return mUnitPrice;
    }

    /**
     * This takes a Long while the getter returns a float. A null argument stores 0, as an absent
     * key does. Values above 16,777,216 lose precision in float, so 16,777,217 is
     * stored as 16,777,216.
     */
    public void setUnitPrice(Long unitPrice) {
        this.mUnitPrice = unitPrice != null ? unitPrice : 0f;
    }

    /**
     * The getter and setter keep the m prefix in their names, unlike the other accessors here, so
     * callers must use these exact names.
     */
    public String getmProductImageS3Url() {
        return mProductImageS3Url;
    }

    public void setmProductImageS3Url(String mProductImageS3Url) {
        this.mProductImageS3Url = mProductImageS3Url;
    }

    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public void setMaxOrderQuantity(int maxOrderQuantity) {
        this.maxOrderQuantity = maxOrderQuantity;
    }
}
