/*
 * Describes one category as Gson parses it: id, name, image URL, description and status, all kept
 * as Strings. Category holds a list of these under cat_list.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class CatList {

    /**
     * The id is a String, so compare ids with equals rather than ==, and sorting by number needs
     * parsing first.
     */
    @SerializedName("cat_id")
    private String mCatId;
    @SerializedName("cat_name")
    private String mCatName;
    @SerializedName("cat_image_url")
    private String mCatImageUrl;
    @SerializedName("cat_description")
    private String mCatDescription;
    /**
     * Status is stored as sent; nothing here filters categories by it.
     */
    @SerializedName("cat_status")
    private String mCatStatus;

    public String getCatDescription() {
        return mCatDescription;
    }

    public void setCatDescription(String mCatDescription) {
        this.mCatDescription = mCatDescription;
    }

    public String getCatId() {
        return mCatId;
    }

    public void setCatId(String mCatId) {
        this.mCatId = mCatId;
    }

    public String getCatImageUrl() {
        return mCatImageUrl;
    }

    public void setCatImageUrl(String mCatImageUrl) {
        this.mCatImageUrl = mCatImageUrl;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String mCatName) {
        this.mCatName = mCatName;
    }

    public String getCatStatus() {
        return mCatStatus;
    }

    public void setCatStatus(String mCatStatus) {
        this.mCatStatus = mCatStatus;
    }
}
