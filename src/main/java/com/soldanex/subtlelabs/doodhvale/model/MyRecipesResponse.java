/*
 * Holds a recipe list reply: msg, status and a recipe_list array, each element read by Gson as a
 * RecipeList. The setters exist so an instance can also be filled or changed in code. Nothing is
 * filtered or sorted here.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyRecipesResponse {

    @SerializedName("msg")
    private String mMsg;

    /**
     * Null when the reply lacks recipe_list. It is an empty list when the array is present but
     * empty.
     */
    @SerializedName("recipe_list")
    private List<RecipeList> mRecipeList;

    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public List<RecipeList> getRecipeList() {
        return mRecipeList;
    }

    public void setRecipeList(List<RecipeList> mRecipeList) {
        this.mRecipeList = mRecipeList;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
