/*
 * Models one coupon entry for Gson: display texts (header, description, error_msg), the promo
 * string, a promo id and an enable value.
 */
package com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response;

import com.google.gson.annotations.SerializedName;

public class CodeList {

    @SerializedName("description")
    private String mDescription;
    /**
     * Its accessors are named getmErrorMsg and setmErrorMsg, not getErrorMsg, so a search for the
     * usual pattern will miss them.
     */
    @SerializedName("error_msg")
    private String mErrorMsg;
    @SerializedName("header")
    private String mHeader;
    /**
     * Boxed Long: null when is_enable is missing, so check for null before unboxing; a JSON 1
     * arrives as 1L.
     */
    @SerializedName("is_enable")
    private Long mIsEnable;
    /**
     * A fractional promo_id such as 2.5 makes Gson fail the whole parse with a JsonSyntaxException
     * instead of rounding.
     */
    @SerializedName("promo_id")
    private Long mPromoId;
    @SerializedName("promo_str")
    private String mPromoStr;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        this.mHeader = header;
    }

    public Long getIsEnable() {
        return mIsEnable;
    }

    public void setIsEnable(Long isEnable) {
        this.mIsEnable = isEnable;
    }

    public Long getPromoId() {
        return mPromoId;
    }

    public void setPromoId(Long promoId) {
        this.mPromoId = promoId;
    }

    public String getPromoStr() {
        return mPromoStr;
    }

    public void setPromoStr(String promoStr) {
        this.mPromoStr = promoStr;
    }

    public String getmErrorMsg() {
        return mErrorMsg;
    }

    public void setmErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }
}
