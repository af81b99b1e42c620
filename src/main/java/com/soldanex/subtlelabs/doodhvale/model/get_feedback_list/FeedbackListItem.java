/*
 * Holds one feedback case that Gson reads from a feedback list response: ratings, case status,
 * type, priority, follow-up date and attached media. There are only getters, so only Gson's
 * reflection sets the fields. Implementing Serializable relies on ResourcesItem, the element type
 * of resources, also being Serializable.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_feedback_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedbackListItem implements Serializable {

    /**
     * Ratings are float, so fractional scores are kept, and absent keys give 0.0.
     */
    @SerializedName("service")
    private float service;

    @SerializedName("case_status")
    private String caseStatus;

    @SerializedName("suggestion")
    private String suggestion;

    @SerializedName("case_type")
    private String caseType;

    @SerializedName("resources")
    private List<ResourcesItem> resources;

    @SerializedName("case_followup_date")
    private String caseFollowupDate;

    /**
     * These are primitive ints, so a missing case_priority or is_resource reads as 0.
     */
    @SerializedName("case_priority")
    private int casePriority;

    @SerializedName("quality")
    private float quality;

    /**
     * This number is kept apart from resources, and nothing here checks that it matches what the
     * list holds.
     */
    @SerializedName("is_resource")
    private int isResource;

    public float getService() {
        return service;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getCaseType() {
        return caseType;
    }

    public List<ResourcesItem> getResources() {
        return resources;
    }

    public String getCaseFollowupDate() {
        return caseFollowupDate;
    }

    public int getCasePriority() {
        return casePriority;
    }

    public float getQuality() {
        return quality;
    }

    public int getIsResource() {
        return isResource;
    }
}
