package com.soldanex.subtlelabs.doodhvale.utility;

/**
 * Values shared across screens: the session state filled in at run time (tokens, ad id, guest id,
 * support number, rate-us flag, back-to-home flag) and the fixed names the backend and the
 * notification payloads use.
 */
public class AppConstants {

    /**
     * Copied from the stored "access_token" / "refresh_token" at launch and replaced by each
     * login response. ApiClient sends access_token with every backend request.
     */
    public static String access_token = "";
    public static String refresh_token = "";

    /**
     * Filled asynchronously by Adjust; sent with the device registration.
     */
    public static String googleAdId = "";

    /**
     * The guest user id from the last register/check-register response. A stored "user_id" equal
     * to it (ignoring case) marks the guest session.
     */
    public static String GUEST_USER_ID = "";

    /**
     * Support number dialled by the call buttons, set by the contact APIs.
     */
    public static String mobileNumber = "";

    /**
     * Set when the payment screen is opened from a banner or the account statement, so it goes
     * back to the home screen afterwards.
     */
    public static boolean isBackHome = false;

    /**
     * The user record's is_show_rate_us; 1 shows the rate-us prompt after a payment.
     */
    public static int IS_SHOW_RATE_US = 0;

    /**
     * Extra key of a notification/deep-link bundle whose value names the screen to open
     * ("payment").
     */
    public static final String DEEPLINK_TYPE = "deeplink_type";

    /**
     * user_action_source sent when the quantity is changed on the cart screen.
     */
    public static final String USER_ACTION_SOURCE_CART = "cart";

    /**
     * info_new_action values of the info banners: open the banner's link, or open the prime
     * membership screen.
     */
    public static final String INFO_ACTION = "info";
    public static final String OPEN_PRIME_SCREEN = "open_prime_screen";

    /**
     * gateway_name sent to accounts/generate-unique-order-id; the same names the backend returns
     * in app_payment_gateway_v2.
     */
    public static final String PAYTM_PAYMENT_GATEWAY = "paytm";
    public static final String PAYU_PAYMENT_GATEWAY = "payu";
    public static final String HDFC_PAYMENT_GATEWAY = "hdfcweb";
    public static final String HDFC_SMART_PAYMENT_GATEWAY = "hdfcsg";
}
