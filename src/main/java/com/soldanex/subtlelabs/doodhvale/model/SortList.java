package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sort option: the id saved as "sort_id" and the name shown next to its radio button.
 */
public class SortList {

    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

}
