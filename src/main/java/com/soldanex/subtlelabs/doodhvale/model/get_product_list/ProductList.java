/*
 * Describes one product as Gson reads it from the product-list JSON: names and descriptions,
 * catalog ids, image and banner URLs, button and offer-tag texts and colors, a nested DeliverySlot
 * and a list of ProductPriceList rows. Gson sets the fields directly through their @SerializedName
 * keys. The getter and setter pairs, which keep the m prefix in their names, serve app code and
 * let values change after parsing. Most numeric fields are boxed, so a missing key reads as null
 * rather than 0.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_product_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ProductList implements Serializable{

    @SerializedName("brand_image")
    private String mBrandImage;
    @SerializedName("brand_name")
    private String mBrandName;
    /**
     * Gson stores a JSON string here as is. It also accepts a JSON number or boolean and keeps its
     * text, so callers compare these status values as strings.
     */
    @SerializedName("btn_status1")
    private String mBtnStatus1;
    @SerializedName("btn_status2")
    private String mBtnStatus2;
    @SerializedName("btn_text")
    private String mBtnText;
    @SerializedName("btn_text1")
    private String mBtnText1;
    @SerializedName("btn_text2")
    private String mBtnText2;
    /**
     * Color values are stored as the raw strings from the JSON and nothing here checks their
     * format, so turning them into colors is left to the caller.
     */
    @SerializedName("button_color")
    private String mButtonColor;
    @SerializedName("cat_id")
    private Long mCatId;
    @SerializedName("cat_name")
    private String mCatName;
    /**
     * Parsed with DeliverySlot's own key mapping. It is null when the key is absent or holds JSON
     * null, so callers check it before reading the slot.
     */
    @SerializedName("delivery_slot")
    private DeliverySlot mDeliverySlot;
    /**
     * Boxed Boolean: null means the key was missing or null, which differs from false. Unboxing
     * that null into a boolean throws NullPointerException.
     */
    @SerializedName("flat_discount_mrp_applicable")
    private Boolean mFlatDiscountMrpApplicable;
    /**
     * Kept as a Long rather than a boolean, so callers compare its number. A fractional JSON value
     * here makes Gson fail the whole parse.
     */
    @SerializedName("is_button_enable")
    private Long mIsButtonEnable;
    @SerializedName("mrp_without_discount")
    private Long mMrpWithoutDiscount;
    @SerializedName("offer_tag_color")
    private String mOfferTagColor;
    @SerializedName("offer_tag_str")
    private String mOfferTagStr;
    @SerializedName("packing_type")
    private String mPackingType;
    @SerializedName("prod_cart_quantity")
    private Long mProdCartQuantity;
    @SerializedName("prod_description")
    private String mProdDescription;
    @SerializedName("prod_image_text")
    private String mProdImageText;
    @SerializedName("prod_image_text_color")
    private String mProdImageTextColor;
    /**
     * The only primitive number in the class. A missing key leaves 0, which cannot be told apart
     * from a sent 0, unlike the boxed fields that read null.
     */
    @SerializedName("prod_max_order_quantity")
    private int mProdMaxOrderQuantity;
    /**
     * Two banner sources sit side by side, one under the S3 key and one under the plain URL key.
     * Gson fills each only from its own key, so either may be null while the other is set.
     */
    @SerializedName("product_banner_image_s3_url")
    private String mProductBannerImageS3Url;
    @SerializedName("product_banner_image_url")
    private String mProductBannerImageUrl;
    @SerializedName("product_description")
    private String mProductDescription;
    @SerializedName("product_filter")
    private String mProductFilter;
    @SerializedName("product_id")
    private Long mProductId;
    @SerializedName("product_image_s3_url")
    private String mProductImageS3Url;
    @SerializedName("product_image_url")
    private String mProductImageUrl;
    @SerializedName("product_name")
    private String mProductName;
    /**
     * A JSON price such as 0.1 is held as the nearest float, not the exact decimal, so sums of
     * several prices can drift slightly. The field stays null when the key is absent.
     */
    @SerializedName("product_price")
    private Float mProductPrice;
    /**
     * Price rows parsed with ProductPriceList's mapping, in JSON array order. The field is null,
     * not an empty list, when the key is missing.
     */
    @SerializedName("product_price_list")
    private List<ProductPriceList> mProductPriceList;
    /**
     * Declared as Object, so with Gson's default settings the runtime type follows the JSON. A
     * number such as 2 arrives as Double 2.0, a string as String, an object as a Map and an array
     * as a List.
     */
    @SerializedName("quantity")
    private Object mQuantity;
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("subscription")
    private String mSubscription;
    /**
     * Also an Object, so the same runtime-type rules as mQuantity apply.
     */
    @SerializedName("subscription_id")
    private Object mSubscriptionId;
    @SerializedName("subscription_type")
    private String mSubscriptionType;
    /**
     * Also an Object, typed at parse time the same way.
     */
    @SerializedName("url_name")
    private Object mUrlName;


    public String getmBrandImage() {
        return mBrandImage;
    }

    public void setmBrandImage(String mBrandImage) {
        this.mBrandImage = mBrandImage;
    }

    public String getmBrandName() {
        return mBrandName;
    }

    public void setmBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getmBtnStatus1() {
        return mBtnStatus1;
    }

    public void setmBtnStatus1(String mBtnStatus1) {
        this.mBtnStatus1 = mBtnStatus1;
    }

    public String getmBtnStatus2() {
        return mBtnStatus2;
    }

    public void setmBtnStatus2(String mBtnStatus2) {
        this.mBtnStatus2 = mBtnStatus2;
    }

    public String getmBtnText() {
        return mBtnText;
    }

    public void setmBtnText(String mBtnText) {
        this.mBtnText = mBtnText;
    }

    public String getmBtnText1() {
        return mBtnText1;
    }

    public void setmBtnText1(String mBtnText1) {
        this.mBtnText1 = mBtnText1;
    }

    public String getmBtnText2() {
        return mBtnText2;
    }

    public void setmBtnText2(String mBtnText2) {
        this.mBtnText2 = mBtnText2;
    }

    public String getmButtonColor() {
        return mButtonColor;
    }

    public void setmButtonColor(String mButtonColor) {
        this.mButtonColor = mButtonColor;
    }

    /**
     * Returns the boxed value. Assigning a null result to a long throws NullPointerException on
     * unboxing.
     */
    public Long getmCatId() {
        return mCatId;
    }

    public void setmCatId(Long mCatId) {
        this.mCatId = mCatId;
    }

    public String getmCatName() {
        return mCatName;
    }

    public void setmCatName(String mCatName) {
        this.mCatName = mCatName;
    }

    public DeliverySlot getmDeliverySlot() {
        return mDeliverySlot;
    }

    public void setmDeliverySlot(DeliverySlot mDeliverySlot) {
        this.mDeliverySlot = mDeliverySlot;
    }

    public Boolean getmFlatDiscountMrpApplicable() {
        return mFlatDiscountMrpApplicable;
    }

    public void setmFlatDiscountMrpApplicable(Boolean mFlatDiscountMrpApplicable) {
        this.mFlatDiscountMrpApplicable = mFlatDiscountMrpApplicable;
    }

    public Long getmIsButtonEnable() {
        return mIsButtonEnable;
    }

    public void setmIsButtonEnable(Long mIsButtonEnable) {
        this.mIsButtonEnable = mIsButtonEnable;
    }

    public Long getmMrpWithoutDiscount() {
        return mMrpWithoutDiscount;
    }

    public void setmMrpWithoutDiscount(Long mMrpWithoutDiscount) {
        this.mMrpWithoutDiscount = mMrpWithoutDiscount;
    }

    public String getmOfferTagColor() {
        return mOfferTagColor;
    }

    public void setmOfferTagColor(String mOfferTagColor) {
        this.mOfferTagColor = mOfferTagColor;
    }

    public String getmOfferTagStr() {
        return mOfferTagStr;
    }

    public void setmOfferTagStr(String mOfferTagStr) {
        this.mOfferTagStr = mOfferTagStr;
    }

    public String getmPackingType() {
        return mPackingType;
    }

    public void setmPackingType(String mPackingType) {
        this.mPackingType = mPackingType;
    }

    public Long getmProdCartQuantity() {
        return mProdCartQuantity;
    }

    public void setmProdCartQuantity() {
        this.mProdCartQuantity = mProdCartQuantity;
    }

    public String getmProdDescription() {
        return mProdDescription;
    }

    public void setmProdDescription(String mProdDescription) {
        this.mProdDescription = mProdDescription;
    }

    public String getmProdImageText() {
        return mProdImageText;
    }

    public void setmProdImageText(String mProdImageText) {
        this.mProdImageText = mProdImageText;
    }

    public String getmProdImageTextColor() {
        return mProdImageTextColor;
    }

    public void setmProdImageTextColor(String mProdImageTextColor) {
        this.mProdImageTextColor = mProdImageTextColor;
    }

    public int getmProdMaxOrderQuantity() {
        return mProdMaxOrderQuantity;
    }

    public void setmProdMaxOrderQuantity() {
        this.mProdMaxOrderQuantity = mProdMaxOrderQuantity;
    }

    public String getmProductBannerImageS3Url() {
        return mProductBannerImageS3Url;
    }

    public void setmProductBannerImageS3Url(String mProductBannerImageS3Url) {
        this.mProductBannerImageS3Url = mProductBannerImageS3Url;
    }

    public String getmProductBannerImageUrl() {
        return mProductBannerImageUrl;
    }

    public void setmProductBannerImageUrl(String mProductBannerImageUrl) {
        this.mProductBannerImageUrl = mProductBannerImageUrl;
    }

    public String getmProductDescription() {
        return mProductDescription;
    }

    public void setmProductDescription(String mProductDescription) {
        this.mProductDescription = mProductDescription;
    }

    public String getmProductFilter() {
        return mProductFilter;
    }

    public void setmProductFilter(String mProductFilter) {
        this.mProductFilter = mProductFilter;
    }

    public Long getmProductId() {
        return mProductId;
    }

    public void setmProductId(Long mProductId) {
        this.mProductId = mProductId;
    }

    public String getmProductImageS3Url() {
        return mProductImageS3Url;
    }

    public void setmProductImageS3Url(String mProductImageS3Url) {
        this.mProductImageS3Url = mProductImageS3Url;
    }

    public String getmProductImageUrl() {
        return mProductImageUrl;
    }

    public void setmProductImageUrl(String mProductImageUrl) {
        this.mProductImageUrl = mProductImageUrl;
    }

    public String getmProductName() {
        return mProductName;
    }

    public void setmProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    /**
     * Null when the key was absent, so unboxing it into a float for arithmetic needs a null check
     * first.
     */
    public Float getmProductPrice() {
        return mProductPrice;
    }

    public void setmProductPrice(Float mProductPrice) {
        this.mProductPrice = mProductPrice;
    }

    /**
     * Returns the stored list itself, so edits made through it change this product's price rows.
     */
    public List<ProductPriceList> getmProductPriceList() {
        return mProductPriceList;
    }

    public void setmProductPriceList(List<ProductPriceList> mProductPriceList) {
        this.mProductPriceList = mProductPriceList;
    }

    /**
     * Callers must test the runtime type, for example with instanceof Number, before using the
     * value, since it may be a Double, String, Map or List.
     */
    public Object getmQuantity() {
        return mQuantity;
    }

    public void setmQuantity(Object mQuantity) {
        this.mQuantity = mQuantity;
    }

    public Long getmStatus() {
        return mStatus;
    }

    public void setmStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

    public String getmSubscription() {
        return mSubscription;
    }

    public void setmSubscription(String mSubscription) {
        this.mSubscription = mSubscription;
    }

    public Object getmSubscriptionId() {
        return mSubscriptionId;
    }

    public void setmSubscriptionId(Object mSubscriptionId) {
        this.mSubscriptionId = mSubscriptionId;
    }

    public String getmSubscriptionType() {
        return mSubscriptionType;
    }

    public void setmSubscriptionType(String mSubscriptionType) {
        this.mSubscriptionType = mSubscriptionType;
    }

    public Object getmUrlName() {
        return mUrlName;
    }

    public void setmUrlName(Object mUrlName) {
        this.mUrlName = mUrlName;
    }
}
