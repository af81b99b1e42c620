/*
 * Holds one stored feedback record read by Gson: the numeric id and the created and updated stamps
 * as Long, and the product, reason, subscription and user ids as strings.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("created_at")
    private Long mCreatedAt;
    @SerializedName("id")
    private Long mId;
    @SerializedName("product_id")
    private String mProductId;
    @SerializedName("reason_id")
    private String mReasonId;
    @SerializedName("subscription_id")
    private String mSubscriptionId;
    @SerializedName("updated_at")
    private Long mUpdatedAt;
    @SerializedName("user_id")
    private String mUserId;

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(Long createdAt) {
        mCreatedAt = createdAt;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getReasonId() {
        return mReasonId;
    }

    public void setReasonId(String reasonId) {
        mReasonId = reasonId;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        mSubscriptionId = subscriptionId;
    }

    public Long getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

}
