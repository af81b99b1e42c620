/*
 * Describes one entry of the feedbacklist array with string id, reason and value, Long created and
 * updated stamps, and created_by and updated_by kept as plain Object.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class Feedbacklist {

    @SerializedName("created_at")
    private Long mCreatedAt;
    /**
     * Typed Object, so Gson builds whatever the JSON holds: null, a String, a Double for any
     * number, a Boolean, a List or a map; callers must check the type before casting.
     */
    @SerializedName("created_by")
    private Object mCreatedBy;
    /**
     * Id is a String here, unlike the Long id in Feedback.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("reason")
    private String mReason;
    @SerializedName("updated_at")
    private Long mUpdatedAt;
    /**
     * Same Object handling as created_by.
     */
    @SerializedName("updated_by")
    private Object mUpdatedBy;
    @SerializedName("value")
    private String mValue;

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(Long createdAt) {
        mCreatedAt = createdAt;
    }

    public Object getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Object createdBy) {
        mCreatedBy = createdBy;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public Long getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public Object getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        mUpdatedBy = updatedBy;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

}
