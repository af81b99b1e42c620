/*
 * Models one delivery slot record that Gson builds from JSON, matching each snake_case key to an
 * m-prefixed field through @SerializedName. The class has only getters, so its values are fixed
 * once parsed. Code that needs an instance by hand goes through the nested Builder, which gathers
 * the same six values and copies them into a new object in build(). All fields are boxed types, so
 * a key missing from the JSON, or a value never given to the builder, reads back as null.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_product_list;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DeliverySlot {

    @SerializedName("created_at")
    private Long mCreatedAt;
    @SerializedName("delivery_charge")
    private Long mDeliveryCharge;
    @SerializedName("delivery_slot")
    private String mDeliverySlot;
    @SerializedName("id")
    private Long mId;
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("updated_at")
    private Long mUpdatedAt;

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public Long getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public String getDeliverySlot() {
        return mDeliverySlot;
    }

    public Long getId() {
        return mId;
    }

    public Long getStatus() {
        return mStatus;
    }

    public Long getUpdatedAt() {
        return mUpdatedAt;
    }

    public static class Builder {

        private Long mCreatedAt;
        private Long mDeliveryCharge;
        private String mDeliverySlot;
        private Long mId;
        private Long mStatus;
        private Long mUpdatedAt;

        public Builder withCreatedAt(Long createdAt) {
            mCreatedAt = createdAt;
            return this;
        }

        public Builder withDeliveryCharge(Long deliveryCharge) {
            mDeliveryCharge = deliveryCharge;
            return this;
        }

        public Builder withDeliverySlot(String deliverySlot) {
            mDeliverySlot = deliverySlot;
            return this;
        }

        public Builder withId(Long id) {
            mId = id;
            return this;
        }

        public Builder withStatus(Long status) {
            mStatus = status;
            return this;
        }

        public Builder withUpdatedAt(Long updatedAt) {
            mUpdatedAt = updatedAt;
            return this;
        }

        /**
         * Copies each builder field onto a new DeliverySlot, so later with-calls on the builder do
         * not touch objects already built. A field added to the outer class must also be copied
         * here, or it will stay null for built objects.
         */
        public DeliverySlot build() {
            DeliverySlot obj = new DeliverySlot();
            obj.mCreatedAt = mCreatedAt;
            obj.mDeliveryCharge = mDeliveryCharge;
            obj.mDeliverySlot = mDeliverySlot;
            obj.mId = mId;
            obj.mStatus = mStatus;
            obj.mUpdatedAt = mUpdatedAt;
            return obj;
        }

    }

}
