package com.soldanex.subtlelabs.doodhvale.model.category_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sub-category tag of a category, shown as a tab. The app adds its own "All" tag with id 0.
 * Serializable because CatList and Tags, which hold it, are.
 */
public class Tag implements Serializable {

    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

}
