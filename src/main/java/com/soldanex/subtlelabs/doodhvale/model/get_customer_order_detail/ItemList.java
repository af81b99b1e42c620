/*
 * Holds one purchased line from CustomerOrderDetailResponse's item_list, filled by Gson from the
 * matching JSON object.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_customer_order_detail;

import com.google.gson.annotations.SerializedName;

public class ItemList
{

    /**
     * Both prices are double, wider than the float totals in the parent response, and a missing
     * key gives 0.0.
     */
    @SerializedName("item_amount")
    private double mItemAmount;
    @SerializedName("item_mrp")
    private double mItemMrp;
    @SerializedName("item_name")
    private String mItemName;
    /**
     * This is a Long, so a missing item_quantity is null rather than 0.
     */
    @SerializedName("item_quantity")
    private Long mItemQuantity;
    @SerializedName("item_unit")
    private String mItemUnit;

    /**
     * This is read through getmItemImageUrl and setmItemImageUrl, and it is null when the key is
     * absent.
     */
    @SerializedName("item_image_url")
    private String mItemImageUrl;

    public double getItemAmount() {
        return mItemAmount;
    }

    public void setItemAmount(double itemAmount) {
        mItemAmount = itemAmount;
    }

    public double getItemMrp() {
        return mItemMrp;
    }

    public void setItemMrp(double itemMrp) {
        mItemMrp = itemMrp;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public Long getItemQuantity() {
        return mItemQuantity;
    }

    public void setItemQuantity(Long itemQuantity) {
        mItemQuantity = itemQuantity;
    }

    public String getItemUnit() {
        return mItemUnit;
    }

    public void setItemUnit(String itemUnit) {
        mItemUnit = itemUnit;
    }

    public String getmItemImageUrl() {
        return mItemImageUrl;
    }

    public void setmItemImageUrl(String mItemImageUrl) {
        this.mItemImageUrl = mItemImageUrl;
    }
}
