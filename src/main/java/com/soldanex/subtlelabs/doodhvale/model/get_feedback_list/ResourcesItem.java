/*
 * Holds one media attachment of a feedback case, filled by Gson. It is Serializable so that a
 * FeedbackListItem holding a list of these can be serialized.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_feedback_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourcesItem implements Serializable{

    @SerializedName("resource_url")
    private String resourceUrl;

    /**
     * This is a primitive int, so a missing resource_seq becomes 0, and nothing here orders items
     * by it.
     */
    @SerializedName("resource_seq")
    private int resourceSeq;

    @SerializedName("resource_type")
    private String resourceType;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getResourceSeq() {
        return resourceSeq;
    }

    public String getResourceType() {
        return resourceType;
    }
}
