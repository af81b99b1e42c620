/*
 * Top-level reply that Gson builds from a product-list response: a status and message, a list
 * header, the products, a list of product names, cart totals and an optional prime block. The
 * product list holds the ProductList type from the parent model package, not the same-named class
 * in this package, so its entries follow that class's key mapping.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_product_list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class GetProductListResponse {

    @SerializedName("is_active_prime")
    private int is_active_prime;
    @SerializedName("list_header")
    private String mListHeader;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("product_list")
    private List<com.soldanex.subtlelabs.doodhvale.model.ProductList> mProductList;
    @SerializedName("products_name_array")
    private ArrayList<String> mProductsNameArray;
    @SerializedName("status")
    private String mStatus;
    /**
     * mTotalCartAmount and mTotalCartItems are primitives and read 0 when their key is missing.
     * mTotalCartQuantity is boxed and reads null instead, so unboxing it needs a null check first.
     */
    @SerializedName("total_cart_amount")
    private double mTotalCartAmount;
    @SerializedName("total_cart_items")
    private int mTotalCartItems;
    @SerializedName("total_cart_quantity")
    private Long mTotalCartQuantity;
    @SerializedName("prime")
    public Prime prime;

    public Prime getPrime() {
        return prime;
    }

    public void setPrime(Prime prime) {
        this.prime = prime;
    }

    public int getIs_active_prime() {
        return is_active_prime;
    }

    public void setIs_active_prime(int is_active_prime) {
        this.is_active_prime = is_active_prime;
    }

    public String getListHeader() {
        return mListHeader;
    }

    public String getMsg() {
        return mMsg;
    }

    public List<com.soldanex.subtlelabs.doodhvale.model.ProductList> getProductList() {
        return mProductList;
    }

    public ArrayList<String> getProductsNameArray() {
        return mProductsNameArray;
    }

    public String getStatus() {
        return mStatus;
    }

    public double getTotalCartAmount() {
        return mTotalCartAmount;
    }

    public int getTotalCartItems() {
        return mTotalCartItems;
    }

    public Long getTotalCartQuantity() {
        return mTotalCartQuantity;
    }

}
