/*
 * Carries a product listing decoded by Gson, which fills each field from the JSON key named in its
 * @SerializedName annotation. Listed products arrive as ProductList entries, alongside pause
 * entries, filters, cart totals and status text. Nothing is computed here: each accessor reads or
 * writes one field, so the values are only as complete as the parsed JSON. The class is
 * Serializable, so a populated instance can travel whole through Java serialization.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

    @SerializedName("product_list")
    private List<ProductList> mProductList;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("pause_list")
    private List<PauseList> mPauseList;

    @SerializedName("filter_list")
    private List<Filter> filterList;

    /**
     * A primitive int, so a reply without is_active_prime leaves it at 0 rather than null.
     */
    @SerializedName("is_active_prime")
    private int is_active_prime;

    @SerializedName("list_header")
    private String mListHeader;


    public String getOffer_tag_color() {
        return offer_tag_color;
    }

    public void setOffer_tag_color(String offer_tag_color) {
        this.offer_tag_color = offer_tag_color;
    }

    /**
     * Declared after its accessors; field order has no effect on Gson, which matches by the
     * annotated key.
     */
    @SerializedName("offer_tag_color")
    private String offer_tag_color;

    @SerializedName("msg")
    private String mMsg;

    /**
     * Boxed Float, so it stays null when total_cart_amount is absent, while the two int totals
     * below default to 0 in that case.
     */
    @SerializedName("total_cart_amount")
    private Float mTotalCartAmount;

    @SerializedName("total_cart_quantity")
    private int mTotalCartQuantity;

    @SerializedName("total_cart_items")
    private int mTotalCartItems;


    public void setIs_active_prime(int is_active_prime) {
        this.is_active_prime = is_active_prime;
    }

    public int getIs_active_prime() {
        return is_active_prime;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }


    public List<PauseList> getPauseList() {
        return mPauseList;
    }

    public void setPauseList(List<PauseList> mPauseList) {
        this.mPauseList = mPauseList;
    }

    public List<ProductList> getProductList() {
        return mProductList;
    }

    public void setProductList(List<ProductList> mProductList) {
        this.mProductList = mProductList;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public List<Filter> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<Filter> filterList) {
        this.filterList = filterList;
    }

    public String getmListHeader() {
        return mListHeader;
    }

    public void setmListHeader(String mListHeader) {
        this.mListHeader = mListHeader;
    }

    public Float getmTotalCartAmount() {
        return mTotalCartAmount;
    }

    public void setmTotalCartAmount(Float mTotalCartAmount) {
        this.mTotalCartAmount = mTotalCartAmount;
    }

    public int getmTotalCartQuantity() {
        return mTotalCartQuantity;
    }

    public void setmTotalCartQuantity(int mTotalCartQuantity) {
        this.mTotalCartQuantity = mTotalCartQuantity;
    }

    public int getmTotalCartItems() {
        return mTotalCartItems;
    }

    public void setmTotalCartItems(int mTotalCartItems) {
        this.mTotalCartItems = mTotalCartItems;
    }
}
