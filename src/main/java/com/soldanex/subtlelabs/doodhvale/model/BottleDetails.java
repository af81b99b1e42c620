/*
 * Holds the pending bottle count from one JSON key as a boxed Long, which is null when that key is
 * absent.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class BottleDetails {

    @SerializedName("pending_bottle")
    private Long mPendingBottle;

    public Long getPendingBottle() {
        return mPendingBottle;
    }

    public void setPendingBottle(Long mPendingBottle) {
        this.mPendingBottle = mPendingBottle;
    }

}
