/*
 * Gson fills one Result from a JSON reply that mixes account data (user and guest ids, role,
 * mobile, balance, address), session tokens, app-update and serviceability flags, and several
 * display switches for messages and popups. Two inner classes carry nested objects: free-trial
 * screen content and per-user customization switches. Keys left out of the JSON keep the Java
 * defaults. Most int flags therefore read 0, isPopUpDisplay reads 1, and both tokens read an empty
 * string. Java serialization of a Result succeeds only if each nested type it holds is also
 * Serializable.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class Result implements Serializable {

    /**
     * Ids are declared as String, and Gson's string reader also accepts a JSON number, so
     * "user_id" keeps whatever text or digits the server sends.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("status")
    private String status;
    /**
     * The "msg" key lands in meesage, and its accessors keep that spelling, so getMeesage is the
     * way to read the server message.
     */
    @SerializedName("msg")
    private String meesage;
    /**
     * For every int flag, a missing key gives 0, so a caller cannot tell an explicit 0 from an
     * absent field.
     */
    @SerializedName("is_profile")
    private int profileStatus;
    @SerializedName("role_id")
    private int roleId;
    @SerializedName("user_mobile")
    private String mobile_no;
    /**
     * The JSON key "unsettled" fills customer_status, so getCustomer_status returns the server's
     * "unsettled" value.
     */
    @SerializedName("unsettled")
    private String customer_status;
    /**
     * The balance stays as text. A caller that needs a number must parse it and handle null when
     * "balance_amt" is absent.
     */
    @SerializedName("balance_amt")
    private String balanceAmnt;
    @SerializedName("first_login")
    private int firstLogin;
    @SerializedName("address_id")
    private String addressId;
    @SerializedName("terms_url")
    private String termsAndConditions;
    @SerializedName("video_msg")
    private String videoMsg;
    /**
     * Starts at 0. Gson keeps that value when "is_msg_display_new" is missing, because the
     * implicit no-argument constructor runs this initializer before parsing.
     */
    @SerializedName("is_msg_display_new")
    private int isMsgDisplay = 0;
    @SerializedName("header")
    private String header;
    @SerializedName("body")
    private String body;
    @SerializedName("guest_user_id")
    private String guestUserId;
    /**
     * Starts at 1, unlike the other flags. A reply without "is_popup_display_new" therefore leaves
     * this at 1, not 0.
     */
    @SerializedName("is_popup_display_new")
    private int isPopUpDisplay = 1;
    @SerializedName("popup_display_url")
    private String popupDisplayUrl;
    @SerializedName("referral_policy_version")
    private int referralPolicyVersion;
    /**
     * Despite its name, this field holds a single Product. The JSON under this key must be one
     * object, not an array, or Gson fails to parse it.
     */
    @SerializedName("best_seller_prods_popup_list")
    private Product bestSellerProdsPopupList;
    @SerializedName("is_display_best_seller_prods_popup_list")
    private int isDisplay_best_seller_prods_popup_list;
    /**
     * Defaults to an empty string, so a reply without "access_token" yields "" rather than null.
     * An explicit JSON null still sets the field to null.
     */
    @SerializedName("access_token")
    private String accessToken = "";
    /**
     * Follows the same rule as accessToken: "" when the key is missing, null only when the server
     * sends null.
     */
    @SerializedName("refresh_token")
    private String refresh_token = "";
    /**
     * Nested object parsed into the inner FreeTrialPrimeInfo class. It stays null when
     * "free_trial_prime_info" is absent.
     */
    @SerializedName("free_trial_prime_info")
    private FreeTrialPrimeInfo freeTrialPrimeInfo;
    @SerializedName("customization")
    private Customization customization;
    /**
     * The serviceability flag and its message come from separate keys. The message can be present
     * or null regardless of the flag's value.
     */
    @SerializedName("is_serviceable")
    private int isServiceable;
    @SerializedName("is_serviceable_msg")
    private String isServiceableMsg;
    /**
     * The version code and force-update flag are both plain ints read from the reply. Each
     * defaults to 0 when its key is missing.
     */
    @SerializedName("app_version_code")
    private int appVersionCode;
    @SerializedName("is_force_update")
    private int isForceUpdate;

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getIsServiceableMsg() {
        return isServiceableMsg;
    }

    public void setIsServiceableMsg(String isServiceableMsg) {
        this.isServiceableMsg = isServiceableMsg;
    }

    public int getIsServiceable() {
        return isServiceable;
    }

    public void setIsServiceable(int isServiceable) {
        this.isServiceable = isServiceable;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMeesage() {
        return meesage;
    }

    public void setMeesage(String meesage) {
        this.meesage = meesage;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }

    public String getBalanceAmnt() {
        return balanceAmnt;
    }

    public void setBalanceAmnt(String balanceAmnt) {
        this.balanceAmnt = balanceAmnt;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getVideoMsg() {
        return videoMsg;
    }

    public void setVideoMsg(String videoMsg) {
        this.videoMsg = videoMsg;
    }

    public int getIsMsgDisplay() {
        return isMsgDisplay;
    }

    public void setIsMsgDisplay(int isMsgDisplay) {
        this.isMsgDisplay = isMsgDisplay;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getGuestUserId() {
        return guestUserId;
    }

    public void setGuestUserId(String guestUserId) {
        this.guestUserId = guestUserId;
    }

    public int getIsPopUpDisplay() {
        return isPopUpDisplay;
    }

    public void setIsPopUpDisplay(int isPopUpDisplay) {
        this.isPopUpDisplay = isPopUpDisplay;
    }

    public String getPopupDisplayUrl() {
        return popupDisplayUrl;
    }

    public void setPopupDisplayUrl(String popupDisplayUrl) {
        this.popupDisplayUrl = popupDisplayUrl;
    }

    public int getReferralPolicyVersion() {
        return referralPolicyVersion;
    }

    public void setReferralPolicyVersion(int referralPolicyVersion) {
        this.referralPolicyVersion = referralPolicyVersion;
    }

    public int getIsDisplay_best_seller_prods_popup_list() {
        return isDisplay_best_seller_prods_popup_list;
    }

    public void setIsDisplay_best_seller_prods_popup_list(int isDisplay_best_seller_prods_popup_list) {
        this.isDisplay_best_seller_prods_popup_list = isDisplay_best_seller_prods_popup_list;
    }

    public Product getBestSellerProdsPopupList() {
        return bestSellerProdsPopupList;
    }

    public void setBestSellerProdsPopupList(Product bestSellerProdsPopupList) {
        this.bestSellerProdsPopupList = bestSellerProdsPopupList;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public FreeTrialPrimeInfo getFreeTrialPrimeInfo() {
        return freeTrialPrimeInfo;
    }

    public void setFreeTrialPrimeInfo(FreeTrialPrimeInfo freeTrialPrimeInfo) {
        this.freeTrialPrimeInfo = freeTrialPrimeInfo;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public Customization getCustomization() {
        return customization;
    }

    public void setCustomization(Customization customization) {
        this.customization = customization;
    }

    /**
     * Nested object under "free_trial_prime_info". As a non-static inner class, each instance
     * keeps a reference to an enclosing Result. Java-serializing it therefore also writes that
     * Result, which works because Result is Serializable.
     */
    public class FreeTrialPrimeInfo implements Serializable {
        @SerializedName("is_prime_flow")
        private int isPrimeFlow;

        public int getIsPrimeFlow() {
            return isPrimeFlow;
        }

        public void setIsPrimeFlow(int isPrimeFlow) {
            this.isPrimeFlow = isPrimeFlow;
        }

        /**
         * Both HTML fields are plain strings kept exactly as sent. Gson ignores where they are
         * declared, so placing them after the accessors has no effect on parsing.
         */
        @SerializedName("base_screen_html")
        private String baseScreenHTML;
        @SerializedName("popup_screen_html")
        private String popupScreenHTML;

        public String getBaseScreenHTML() {
            return baseScreenHTML;
        }

        public void setBaseScreenHTML(String baseScreenHTML) {
            this.baseScreenHTML = baseScreenHTML;
        }

        public String getPopupScreenHTML() {
            return popupScreenHTML;
        }

        public void setPopupScreenHTML(String popupScreenHTML) {
            this.popupScreenHTML = popupScreenHTML;
        }
    }

    /**
     * Nested object under "customization" that groups per-user switches. Like FreeTrialPrimeInfo,
     * it is a non-static inner class tied to its enclosing Result.
     */
    public class Customization implements Serializable {

        @SerializedName("is_auto_fill_mobile_number")
        private int isAutoFillMobileNumber;
        @SerializedName("user_address_detail_event")
        private String userAddressDetailEvent;
        @SerializedName("display_delivery_calender")
        private int displayDeliveryCalender;
        /**
         * This profile_status is a String from "profile_status". It is separate from the outer int
         * profileStatus, which comes from "is_profile".
         */
        @SerializedName("profile_status")
        private String profile_status;
        /**
         * The key is spelled "display_referal_banner" with one r, and the server's key must match
         * it exactly for the flag to be filled. Otherwise it stays 0.
         */
        @SerializedName("display_referal_banner")
        private int displayReferalBanner;

        public int getDisplayReferalBanner() {
            return displayReferalBanner;
        }

        public void setDisplayReferalBanner(int displayReferalBanner) {
            this.displayReferalBanner = displayReferalBanner;
        }

        public int getDisplayDeliveryCalender() {
            return displayDeliveryCalender;
        }

        public void setDisplayDeliveryCalender(int displayDeliveryCalender) {
            this.displayDeliveryCalender = displayDeliveryCalender;
        }

        public int getIsAutoFillMobileNumber() {
            return isAutoFillMobileNumber;
        }

        public void setIsAutoFillMobileNumber(int isAutoFillMobileNumber) {
            this.isAutoFillMobileNumber = isAutoFillMobileNumber;
        }

        public String getUserAddressDetailEvent() {
            return userAddressDetailEvent;
        }

        public void setUserAddressDetailEvent(String userAddressDetailEvent) {
            this.userAddressDetailEvent = userAddressDetailEvent;
        }

        public String getProfile_status() {
            return profile_status;
        }

        public void setProfile_status(String profile_status) {
            this.profile_status = profile_status;
        }
    }
}
