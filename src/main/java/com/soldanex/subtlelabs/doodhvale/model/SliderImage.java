/*
 * Describes one slider entry parsed by Gson. An entry holds image locations, the offer, product,
 * promo code and category it points to, product text, a subscription type, an action name and a
 * nested tags object. Each field maps to exactly one JSON key and has a plain getter and setter.
 * Ids are ints, so a missing id reads 0. Serializable lets an entry be handed on through Java
 * serialization, provided the nested Tags type is Serializable too.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class SliderImage implements Serializable {

    /**
     * The two image fields come from separate keys, "image" and "banner_image_s3". Either may be
     * null on its own when its key is absent.
     */
    @SerializedName("image")
    private String mImage;
    @SerializedName("banner_image_s3")
    private String bannerImage;
    /**
     * The offer, product and promo code ids all default to 0 when absent, so 0 is what a caller
     * sees for an entry that names none of them.
     */
    @SerializedName("offer_id")
    private int offerId;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("promocode_id")
    private int promocodeId;
    @SerializedName("product_name")
    private String productName;
    /**
     * Product text comes from two keys: "product_description" fills mProductDescription and
     * "prod_description" fills description. They are separate fields, and neither falls back to
     * the other.
     */
    @SerializedName("product_description")
    private String mProductDescription;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("subscription_type")
    private String subscriptionType;
    @SerializedName("prod_description")
    private String description;
    /**
     * The two product image URLs are likewise independent. One being set says nothing about the
     * other, so a caller choosing between them must check each for null.
     */
    @SerializedName("product_image_url")
    private String mProductImageUrl;
    @SerializedName("product_image_s3_url")
    private String mProductImageS3Url;
    @SerializedName("cat_id")
    private int catId;
    /**
     * Holds the nested "tags" object as a Tags instance, or null when the key is missing.
     */
    @SerializedName("tags")
    private Tags mTags;
    /**
     * The action name is kept as the server's string, with no mapping or validation in this class.
     */
    @SerializedName("action_name")
    private String actionName;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(int promocodeId) {
        this.promocodeId = promocodeId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * These accessors and the two image-URL accessors below keep the field's m prefix, for example
     * getmProductDescription, so callers must use those exact names.
     */
    public String getmProductDescription() {
        return mProductDescription;
    }

    public void setmProductDescription(String mProductDescription) {
        this.mProductDescription = mProductDescription;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getmProductImageUrl() {
        return mProductImageUrl;
    }

    public void setmProductImageUrl(String mProductImageUrl) {
        this.mProductImageUrl = mProductImageUrl;
    }

    public String getmProductImageS3Url() {
        return mProductImageS3Url;
    }

    public void setmProductImageS3Url(String mProductImageS3Url) {
        this.mProductImageS3Url = mProductImageS3Url;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public Tags getTags() {
        return mTags;
    }

    public void setTags(Tags mTags) {
        this.mTags = mTags;
    }
}
