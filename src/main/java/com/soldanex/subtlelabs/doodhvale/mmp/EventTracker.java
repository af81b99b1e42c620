/*
 * Base tracker and shared vocabulary of analytics event names. Callers pass these constants to
 * MmpManager.trackEvent, and each subclass keys its own name table by them. Both methods are
 * defaults that subclasses override. trackEvent drops the event and getEventName returns its
 * argument unchanged. So a plain EventTracker in MmpManager's list would pass any non-empty name
 * through and then send nothing.
 */
package com.soldanex.subtlelabs.doodhvale.mmp;

import java.util.Map;

public class EventTracker {

    // Define Analytics Event constants
    public static final String ADD_FEEDBACK = "add_feedback";
    public static final String ADD_NEW_SUBSCRIPTION = "add_new_subscription";
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String CANCEL_ORDER = "cancel_order";
    public static final String CHANGE_DELIVERY_LOCATION = "change_delivery_location";
    public static final String EDIT_EXISTING_SUBSCRIPTION = "edit_existing_subscription";
    public static final String ENTER_MOBILE_NUMBER = "enter_mobile_number";
    public static final String ENTER_OTP = "enter_otp";
    public static final String FILL_PROFILE = "fill_profile";
    public static final String MANAGE_DELIVERY = "manage_delivery";
    public static final String NEW_USER_REGISTRATION = "new_user_registration";
    public static final String PAYMENT_FAIL = "payment_fail";
    public static final String PAYMENT_INITIATE = "payment_initiate";
    public static final String PAYMENT_SUCCESS = "payment_success";
    public static final String PLACE_ORDER = "place_order";
    public static final String REFER_FRIENDS = "refer_friends";
    public static final String RESEND_OTP = "resend_otp";
    public static final String SET_DELIVERY_LOCATION = "set_delivery_location";
    public static final String UNSUBSCRIBE_SUBSCRIPTION = "unsubscribe_subscription";
    public static final String VIEW_ACCOUNT_SCREEN = "view_account_screen";
    public static final String VIEW_BILL = "view_bill";
    public static final String VIEW_CART = "view_cart";
    public static final String VIEW_CATEGORY_PRODUCT_SCREEN = "view_category_product_screen";
    public static final String VIEW_ORDER_DETAILS = "view_order_details";
    public static final String VIEW_PRIME_MEMBERSHIP_SCREEN = "view_prime_membership_screen";
    public static final String VIEW_RECIPES = "view_recipes";
    public static final String VIEW_SUBSCRIPTION_SCREEN = "view_subscription_screen";
    public static final String VIEW_TEST_REPORTS = "view_test_reports";
    public static final String OUTSERVICE_PINCODE = "outservice_pincode";
    /**
     * Table lookups are exact, case-sensitive HashMap keys, so callers must pass this constant
     * rather than retype the name in another case.
     */
    public static final String INSERVICE_PINCODE = "inService_Pincode";
    public static final String PRODUCT_DISCOVERY = "product_discovery";
    public static final String EXPLORE_APP = "explore_app";

    /**
     * Default does nothing. Overriding subclasses receive the name already translated by
     * getEventName, not the constant the caller passed.
     */
    public void trackEvent(String eventName, Map<String, String> params) { }

    /**
     * Identity mapping: any input, null included, comes back unchanged. Subclasses replace this
     * with a table lookup that returns null for unknown names.
     */
    public String getEventName(String s) {
        return s;
    }
}
