/*
 * Wraps the category list reply: Gson fills cat_list into a list of CatList items alongside the
 * msg and status strings.
 */
package com.soldanex.subtlelabs.doodhvale.model.category_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategoryListResponse {

    /**
     * Gson builds this as an ArrayList; it stays null when cat_list is missing or null, so code
     * that iterates it must check first.
     */
    @SerializedName("cat_list")
    private List<CatList> mCatList;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("status")
    private String mStatus;

    public List<CatList> getCatList() {
        return mCatList;
    }

    public void setCatList(List<CatList> catList) {
        this.mCatList = catList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
