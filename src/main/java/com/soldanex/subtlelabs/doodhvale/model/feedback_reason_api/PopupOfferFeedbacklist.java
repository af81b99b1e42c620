/*
 * Models one popup offer entry from the feedback reason reply: a title, description and button
 * text, an enable value, a promo id and a value string. Gson fills each field from its
 * popup_offer_ key, or from id and value.
 */
package com.soldanex.subtlelabs.doodhvale.model.feedback_reason_api;

import com.google.gson.annotations.SerializedName;

public class PopupOfferFeedbacklist {

    /**
     * The id here is a String while Feedbacklist's id is a Long, so the two cannot be compared
     * directly; a numeric JSON id such as 3 is stored as "3".
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("popup_offer_button_text")
    private String mPopupOfferButtonText;
    @SerializedName("popup_offer_description")
    private String mPopupOfferDescription;
    /**
     * Boxed Long: null when the key is absent, so unboxing without a check throws
     * NullPointerException.
     */
    @SerializedName("popup_offer_enable")
    private Long mPopupOfferEnable;
    /**
     * Same Long type as CodeList's promo id, so match them with equals; == compares boxed
     * references and only holds reliably from -128 to 127.
     */
    @SerializedName("popup_offer_promo_id")
    private Long mPopupOfferPromoId;
    @SerializedName("popup_offer_title")
    private String mPopupOfferTitle;
    @SerializedName("value")
    private String mValue;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getPopupOfferButtonText() {
        return mPopupOfferButtonText;
    }

    public void setPopupOfferButtonText(String popupOfferButtonText) {
        this.mPopupOfferButtonText = popupOfferButtonText;
    }

    public String getPopupOfferDescription() {
        return mPopupOfferDescription;
    }

    public void setPopupOfferDescription(String popupOfferDescription) {
        this.mPopupOfferDescription = popupOfferDescription;
    }

    public Long getPopupOfferEnable() {
        return mPopupOfferEnable;
    }

    public void setPopupOfferEnable(Long popupOfferEnable) {
        this.mPopupOfferEnable = popupOfferEnable;
    }

    public Long getPopupOfferPromoId() {
        return mPopupOfferPromoId;
    }

    public void setPopupOfferPromoId(Long popupOfferPromoId) {
        this.mPopupOfferPromoId = popupOfferPromoId;
    }

    public String getPopupOfferTitle() {
        return mPopupOfferTitle;
    }

    public void setPopupOfferTitle(String popupOfferTitle) {
        this.mPopupOfferTitle = popupOfferTitle;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

}
