/*
 * Holds one user's delivery settings as Gson parses them: the slot feature switch, three slot type
 * labels, the chosen slot, and door-side instructions for call, bell, bag and door photo. The
 * on/off settings are boxed Integer, so an absent key yields null instead of 0. Comparing one of
 * them with an int unboxes it and throws NullPointerException when it is null. The accessors are
 * plain get/set pairs with no checks or conversion.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_del_pref;

import com.google.gson.annotations.SerializedName;

public class ResponseGetUserDeliveryPreference {
    @SerializedName("header")
    private String mHeader;

    /**
     * This is an Integer, not a boolean, and nothing here limits it to 0 or 1, so callers decide
     * how to read the number.
     */
    @SerializedName("is_delivery_slot_feature_enabled")
    private Integer mIsDeliverySlotFeatEnabled;

    /**
     * These are three display texts, one per slot type, and each is null when its key is missing.
     */
    @SerializedName("delivery_slot_type_regular")
    private String mDeliverySlotTypeRegularTxt;

    @SerializedName("delivery_slot_type_custom1")
    private String mDeliverySlotTypeCustom1Txt;

    @SerializedName("delivery_slot_type_custom2")
    private String mDeliverySlotTypeCustom2Txt;

    /**
     * user_delivery_slot and delivery_slot are separate keys and may differ. Nothing here links
     * them to each other or to the slot type texts.
     */
    @SerializedName("user_delivery_slot")
    private String mUserDeliverySlot;

    @SerializedName("delivery_slot")
    private String mDeliverySlot;

    /**
     * This follows the same boxed-flag rule as mIsDeliverySlotFeatEnabled and is null when absent;
     * mRingTheBell and mBagHangingToDoor work the same way.
     */
    @SerializedName("call_before_delivery")
    private Integer mCallBeforeDelivery;

    /**
     * This is kept as the string sent in the JSON, with no parsing here.
     */
    @SerializedName("voice_note")
    private String mVoiceNote;

    @SerializedName("ring_the_bell")
    private Integer mRingTheBell;

    @SerializedName("bag_hanging_to_door")
    private Integer mBagHangingToDoor;

    /**
     * The door photo location is kept as a plain string and is null when absent.
     */
    @SerializedName("door_image_url")
    private String mDoorImageUrl;

    @SerializedName("delivery_instruction")
    private String mDeliveryInstruction;

    /**
     * This nested object has its own msg and status, separate from those in
     * GetUserDeliveryPrefResponse, so either level may carry the outcome.
     */
    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String mHeader) {
        this.mHeader = mHeader;
    }

    public Integer getIsDeliverySlotFeatEnabled() {
        return mIsDeliverySlotFeatEnabled;
    }

    public void setIsDeliverySlotFeatEnabled(Integer mIsDeliverySlotFeatEnabled) {
        this.mIsDeliverySlotFeatEnabled = mIsDeliverySlotFeatEnabled;
    }

    public String getDeliverySlotTypeRegularTxt() {
        return mDeliverySlotTypeRegularTxt;
    }

    public void setDeliverySlotTypeRegularTxt(String mDeliverySlotTypeRegularTxt) {
        this.mDeliverySlotTypeRegularTxt = mDeliverySlotTypeRegularTxt;
    }

    public String getDeliverySlotTypeCustom1Txt() {
        return mDeliverySlotTypeCustom1Txt;
    }

    public void setDeliverySlotTypeCustom1Txt(String mDeliverySlotTypeCustom1Txt) {
        this.mDeliverySlotTypeCustom1Txt = mDeliverySlotTypeCustom1Txt;
    }

    public String getDeliverySlotTypeCustom2Txt() {
        return mDeliverySlotTypeCustom2Txt;
    }

    public void setDeliverySlotTypeCustom2Txt(String mDeliverySlotTypeCustom2Txt) {
        this.mDeliverySlotTypeCustom2Txt = mDeliverySlotTypeCustom2Txt;
    }

    public String getUserDeliverySlot() {
        return mUserDeliverySlot;
    }

    public void setUserDeliverySlot(String mUserDeliverySlot) {
        this.mUserDeliverySlot = mUserDeliverySlot;
    }

    public String getDeliverySlot() {
        return mDeliverySlot;
    }

    public void setDeliverySlot(String mDeliverySlot) {
        this.mDeliverySlot = mDeliverySlot;
    }

    public Integer getCallBeforeDelivery() {
        return mCallBeforeDelivery;
    }

    public void setCallBeforeDelivery(Integer mCallBeforeDelivery) {
        this.mCallBeforeDelivery = mCallBeforeDelivery;
    }

    public String getVoiceNote() {
        return mVoiceNote;
    }

    public void setVoiceNote(String mVoiceNote) {
        this.mVoiceNote = mVoiceNote;
    }

    public Integer getRingTheBell() {
        return mRingTheBell;
    }

    public void setRingTheBell(Integer mRingTheBell) {
        this.mRingTheBell = mRingTheBell;
    }

    public Integer getBagHangingToDoor() {
        return mBagHangingToDoor;
    }

    public void setBagHangingToDoor(Integer mBagHangingToDoor) {
        this.mBagHangingToDoor = mBagHangingToDoor;
    }

    public String getDoorImageUrl() {
        return mDoorImageUrl;
    }

    public void setDoorImageUrl(String mDoorImageUrl) {
        this.mDoorImageUrl = mDoorImageUrl;
    }

    public String getDeliveryInstruction() {
        return mDeliveryInstruction;
    }

    public void setDeliveryInstruction(String mDeliveryInstruction) {
        this.mDeliveryInstruction = mDeliveryInstruction;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
