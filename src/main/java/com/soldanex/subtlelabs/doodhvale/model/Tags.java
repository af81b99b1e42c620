/*
 * Pairs the currently applied tags with the full tag list, both as Tag lists that Gson fills from
 * JSON. A missing key leaves null rather than an empty list. Java serialization of an instance
 * succeeds only when the lists and their Tag elements are serializable.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;
import com.soldanex.subtlelabs.doodhvale.model.category_list.Tag;

import java.io.Serializable;
import java.util.List;

public class Tags implements Serializable {
    @SerializedName("current_tag")
    private List<Tag> mCurrentTag;
    @SerializedName("tag_list")
    private List<Tag> mTagList;

    public List<Tag> getCurrentTag() {
        return mCurrentTag;
    }

    public void setCurrentTag(List<Tag> currentTag) {
        this.mCurrentTag = currentTag;
    }

    public List<Tag> getTagList() {
        return mTagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.mTagList = tagList;
    }
}
