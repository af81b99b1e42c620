/*
 * One ordered product line from the place-order reply, as Gson maps it: identifiers, names, image
 * links, descriptions, prices and quantity, plus a nested list of ProductPriceList options. It
 * implements Serializable, so an instance with its price list can be written out by Java
 * serialization. That works only if whatever Gson stored in the Object-typed field is itself
 * serializable. Money fields are primitive doubles and read 0 when missing, while ids, quantity
 * and status are boxed Longs and read null.
 */
package com.soldanex.subtlelabs.doodhvale.model.place_order_api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderItemList implements Serializable {

    @SerializedName("amount")
    private double mAmount;
    @SerializedName("brand_image")
    private String mBrandImage;
    @SerializedName("brand_name")
    private String mBrandName;
    /**
     * Declared Object, so Gson picks the runtime type from the JSON: a number becomes a Double,
     * text a String, an object a map, and null stays null. Callers must check the type before
     * casting.
     */
    @SerializedName("cart_item_status")
    private Object mCartItemStatus;
    @SerializedName("cat_id")
    private Long mCatId;
    @SerializedName("cat_name")
    private String mCatName;
    @SerializedName("delivery_slot")
    private String mDeliverySlot;
    /**
     * The keys prod_description and product_description map to two separate fields. They are
     * independent, and either may be null.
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
    @SerializedName("product_name")
    private String mProductName;
    /**
     * Amount, product price and unit price are three separate values from the server. Nothing in
     * this class derives one from another; for example, amount is not computed here as unit price
     * times quantity.
     */
    @SerializedName("product_price")
    private double mProductPrice;
    /**
     * Null when "product_price_list" is missing. When the key is present, Gson builds each element
     * as a ProductPriceList.
     */
    @SerializedName("product_price_list")
    private List<ProductPriceList> mProductPriceList;
    /**
     * A boxed Long, so getQuantity returns null for a missing key, and unboxing it in arithmetic
     * throws NullPointerException.
     */
    @SerializedName("quantity")
    private Long mQuantity;
    /**
     * A numeric status, unlike the String status of the response wrappers. Neither is interpreted
     * here.
     */
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("unit_price")
    private double mUnitPrice;

    public double getAmount() {
        return mAmount;
    }

    public void setAmount(double amount) {
        this.mAmount = amount;
    }

    public String getBrandImage() {
        return mBrandImage;
    }

    public void setBrandImage(String brandImage) {
        this.mBrandImage = brandImage;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        this.mBrandName = brandName;
    }

    public Object getCartItemStatus() {
        return mCartItemStatus;
    }

    public void setCartItemStatus(Object cartItemStatus) {
        this.mCartItemStatus = cartItemStatus;
    }

    public Long getCatId() {
        return mCatId;
    }

    public void setCatId(Long catId) {
        this.mCatId = catId;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String catName) {
        this.mCatName = catName;
    }

    public String getDeliverySlot() {
        return mDeliverySlot;
    }

    public void setDeliverySlot(String deliverySlot) {
        this.mDeliverySlot = deliverySlot;
    }

    public String getProdDescription() {
        return mProdDescription;
    }

    public void setProdDescription(String prodDescription) {
        this.mProdDescription = prodDescription;
    }

    public String getProductBannerImageUrl() {
        return mProductBannerImageUrl;
    }

    public void setProductBannerImageUrl(String productBannerImageUrl) {
        this.mProductBannerImageUrl = productBannerImageUrl;
    }

    public String getProductDescription() {
        return mProductDescription;
    }

    public void setProductDescription(String productDescription) {
        this.mProductDescription = productDescription;
    }

    public String getProductFilter() {
        return mProductFilter;
    }

    public void setProductFilter(String productFilter) {
        this.mProductFilter = productFilter;
    }

    public Long getProductId() {
        return mProductId;
    }

    public void setProductId(Long productId) {
        this.mProductId = productId;
    }

    public String getProductImageUrl() {
        return mProductImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.mProductImageUrl = productImageUrl;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public double getProductPrice() {
        return mProductPrice;
    }

    public void setProductPrice(double productPrice) {
        this.mProductPrice = productPrice;
    }

    public List<ProductPriceList> getProductPriceList() {
        return mProductPriceList;
    }

    public void setProductPriceList(List<ProductPriceList> productPriceList) {
        this.mProductPriceList = productPriceList;
    }

    public Long getQuantity() {
        return mQuantity;
    }

    public void setQuantity(Long quantity) {
        this.mQuantity = quantity;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        this.mStatus = status;
    }

    public double getUnitPrice() {
        return mUnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.mUnitPrice = unitPrice;
    }

}
