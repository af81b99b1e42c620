/*
 * Describes one category entry from a category list reply, mapped by Gson from snake_case keys and
 * carrying a list of Tag objects. It implements Serializable, so a CatList can go through Java
 * object serialization, which also writes the tags list and so needs each element in it to be
 * serializable.
 */
package com.soldanex.subtlelabs.doodhvale.model.category_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CatList implements Serializable {

    @SerializedName("cat_description")
    private String mCatDescription;
    @SerializedName("cat_id")
    private String mCatId;
    /**
     * Two image URLs come from separate keys, cat_image_url_s3 here and cat_image_ext_url_s3
     * below; each getter returns only its own field, with no fallback from one to the other.
     */
    @SerializedName("cat_image_url_s3")
    private String mCatImageUrl;

    @SerializedName("cat_image_ext_url_s3")
    private String mCatImageUrlNew;
    @SerializedName("cat_name")
    private String mCatName;
    @SerializedName("cat_status")
    private String mCatStatus;
    /**
     * Null when the tags key is absent, an empty list when the reply sends [].
     */
    @SerializedName("tags")
    private List<Tag> mTags;

    public String getCatImageUrlNew() {
        return mCatImageUrlNew;
    }

    public void setCatImageUrlNew(String catImageUrlNew) {
        mCatImageUrlNew = catImageUrlNew;
    }

    public String getCatDescription() {
        return mCatDescription;
    }

    public void setCatDescription(String catDescription) {
        this.mCatDescription = catDescription;
    }

    public String getCatId() {
        return mCatId;
    }

    public void setCatId(String catId) {
        this.mCatId = catId;
    }

    public String getCatImageUrl() {
        return mCatImageUrl;
    }

    public void setCatImageUrl(String catImageUrl) {
        this.mCatImageUrl = catImageUrl;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String catName) {
        this.mCatName = catName;
    }

    public String getCatStatus() {
        return mCatStatus;
    }

    public void setCatStatus(String catStatus) {
        this.mCatStatus = catStatus;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> tags) {
        this.mTags = tags;
    }

}
