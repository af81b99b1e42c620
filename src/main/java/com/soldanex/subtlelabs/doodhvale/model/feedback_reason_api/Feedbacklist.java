/*
 * Describes one feedback reason row with an id, reason texts, type labels, a numeric status and
 * creation and update stamps. Gson fills every field straight from its snake_case key; the class
 * adds no logic.
 */
package com.soldanex.subtlelabs.doodhvale.model.feedback_reason_api;

import com.google.gson.annotations.SerializedName;

public class Feedbacklist {

    /**
     * Kept as a raw Long rather than a date type, so the number is stored exactly as sent;
     * updated_at works the same way.
     */
    @SerializedName("created_at")
    private Long mCreatedAt;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string gives String, a
     * number gives Double (7 becomes 7.0), an object gives a LinkedTreeMap and null stays null;
     * updated_by behaves the same.
     */
    @SerializedName("created_by")
    private Object mCreatedBy;
    @SerializedName("id")
    private Long mId;
    @SerializedName("reason")
    private String mReason;
    @SerializedName("reason_type")
    private String mReasonType;
    @SerializedName("remarketing_type")
    private String mRemarketingType;
    /**
     * Unlike the String status fields of the reply classes, this status is a Long, so a value like
     * "active" fails the parse.
     */
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("updated_at")
    private Long mUpdatedAt;
    @SerializedName("updated_by")
    private Object mUpdatedBy;
    @SerializedName("value")
    private String mValue;

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.mCreatedAt = createdAt;
    }

    public Object getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.mCreatedBy = createdBy;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        this.mId = id;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        this.mReason = reason;
    }

    public String getReasonType() {
        return mReasonType;
    }

    public void setReasonType(String reasonType) {
        this.mReasonType = reasonType;
    }

    public String getRemarketingType() {
        return mRemarketingType;
    }

    public void setRemarketingType(String remarketingType) {
        this.mRemarketingType = remarketingType;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        this.mStatus = status;
    }

    public Long getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.mUpdatedAt = updatedAt;
    }

    public Object getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.mUpdatedBy = updatedBy;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

}
