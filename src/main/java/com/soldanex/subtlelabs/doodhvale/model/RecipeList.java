/*
 * Describes one recipe decoded by Gson: banner image, name, timings, servings, notes, summary, and
 * ingredient and step lists. Each accessor exposes one field unchanged, and the class is
 * Serializable so a recipe can be passed as a whole. Times and servings stay as strings, so any
 * formatting or arithmetic is left to the caller.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecipeList implements Serializable {
    /**
     * Filled from the recipe_banner_s3 key, although the field and its accessors omit that suffix.
     */
    @SerializedName("recipe_banner_s3")
    private String mRecipeBanner;

    @SerializedName("recipe_cooktime")
    private String mRecipeCooktime;

    /**
     * Each JSON array element becomes one string; the list is null when the key is missing.
     */
    @SerializedName("recipe_ingredient")
    private List<String> mRecipeIngredient;

    @SerializedName("recipe_name")
    private String mRecipeName;

    @SerializedName("recipe_notes")
    private String mRecipeNotes;

    /**
     * Prep and cook times are kept as strings exactly as sent, with no unit conversion.
     */
    @SerializedName("recipe_preptime")
    private String mRecipePreptime;

    @SerializedName("recipe_serving")
    private String mRecipeServing;

    /**
     * Steps keep the order of the JSON array, so index 0 is the first step shown in the reply.
     */
    @SerializedName("recipe_steps")
    private List<String> mRecipeSteps;

    @SerializedName("recipe_summary")
    private String mRecipeSummary;

    public String getRecipeBanner() {
        return mRecipeBanner;
    }

    public void setRecipeBanner(String mRecipeBanner) {
        this.mRecipeBanner = mRecipeBanner;
    }

    public String getRecipeCooktime() {
        return mRecipeCooktime;
    }

    public void setRecipeCooktime(String mRecipeCooktime) {
        this.mRecipeCooktime = mRecipeCooktime;
    }

    public List<String> getRecipeIngredient() {
        return mRecipeIngredient;
    }

    public void setRecipeIngredient(List<String> mRecipeIngredient) {
        this.mRecipeIngredient = mRecipeIngredient;
    }

    public String getRecipeName() {
        return mRecipeName;
    }

    public void setRecipeName(String mRecipeName) {
        this.mRecipeName = mRecipeName;
    }

    public String getRecipeNotes() {
        return mRecipeNotes;
    }

    public void setRecipeNotes(String mRecipeNotes) {
        this.mRecipeNotes = mRecipeNotes;
    }

    public String getRecipePreptime() {
        return mRecipePreptime;
    }

    public void setRecipePreptime(String mRecipePreptime) {
        this.mRecipePreptime = mRecipePreptime;
    }

    public String getRecipeServing() {
        return mRecipeServing;
    }

    public void setRecipeServing(String mRecipeServing) {
        this.mRecipeServing = mRecipeServing;
    }

    public List<String> getRecipeSteps() {
        return mRecipeSteps;
    }

    public void setRecipeSteps(List<String> mRecipeSteps) {
        this.mRecipeSteps = mRecipeSteps;
    }

    public String getRecipeSummary() {
        return mRecipeSummary;
    }

    public void setRecipeSummary(String mRecipeSummary) {
        this.mRecipeSummary = mRecipeSummary;
    }
}
