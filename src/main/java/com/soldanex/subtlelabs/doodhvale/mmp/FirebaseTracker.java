/*
 * Sends the app's analytics events to Firebase Analytics. The constructor gets the
 * FirebaseAnalytics instance for the context and fills eventKey so that each EventTracker constant
 * maps to the same string. Only those listed names pass getEventName with a non-null result.
 * MmpManager then hands the name to trackEvent, which copies the parameters into a Bundle and
 * calls logEvent.
 */
package com.soldanex.subtlelabs.doodhvale.mmp;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class FirebaseTracker extends EventTracker {

    /**
     * Identity table whose only effect is to filter: an unlisted name looks up as null, and
     * MmpManager sends nothing to Firebase for it.
     */
    public HashMap<String, String> eventKey = new HashMap<String, String>();
    /**
     * Fetched once in the constructor and shared by every trackEvent call on this object.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // For Store Event Key
        eventKey.put(ADD_FEEDBACK, "add_feedback");
        eventKey.put(ADD_NEW_SUBSCRIPTION, "add_new_subscription");
        eventKey.put(ADD_TO_CART, "add_to_cart");
        eventKey.put(CANCEL_ORDER, "cancel_order");
        eventKey.put(CHANGE_DELIVERY_LOCATION, "change_delivery_location");
        eventKey.put(EDIT_EXISTING_SUBSCRIPTION, "edit_existing_subscription");
        eventKey.put(ENTER_MOBILE_NUMBER, "enter_mobile_number");
        eventKey.put(ENTER_OTP, "enter_otp");
        eventKey.put(FILL_PROFILE, "fill_profile");
        eventKey.put(MANAGE_DELIVERY, "manage_delivery");
        eventKey.put(NEW_USER_REGISTRATION, "new_user_registration");
        eventKey.put(PAYMENT_FAIL, "payment_fail");
        eventKey.put(PAYMENT_INITIATE, "payment_initiate");
        eventKey.put(PAYMENT_SUCCESS, "payment_success");
        eventKey.put(PLACE_ORDER, "place_order");
        eventKey.put(REFER_FRIENDS, "refer_friends");
        eventKey.put(RESEND_OTP, "resend_otp");
        eventKey.put(SET_DELIVERY_LOCATION, "set_delivery_location");
        eventKey.put(UNSUBSCRIBE_SUBSCRIPTION, "unsubscribe_subscription");
        eventKey.put(VIEW_ACCOUNT_SCREEN, "view_account_screen");
        eventKey.put(VIEW_BILL, "view_bill");
        eventKey.put(VIEW_CART, "view_cart");
        eventKey.put(VIEW_CATEGORY_PRODUCT_SCREEN, "view_category_product_screen");
        eventKey.put(VIEW_ORDER_DETAILS, "view_order_details");
        eventKey.put(VIEW_PRIME_MEMBERSHIP_SCREEN, "view_prime_membership_screen");
        eventKey.put(VIEW_RECIPES, "view_recipes");
        eventKey.put(VIEW_SUBSCRIPTION_SCREEN, "view_subscription_screen");
        eventKey.put(VIEW_TEST_REPORTS, "view_test_reports");
        eventKey.put(OUTSERVICE_PINCODE, "outservice_pincode");
        eventKey.put(INSERVICE_PINCODE, "inService_Pincode");
        eventKey.put(PRODUCT_DISCOVERY, "product_discovery");
        eventKey.put(EXPLORE_APP, "explore_app");
    }

    // To get Firebase event key
    public String getEventKey(String eventName)
    {
        return eventKey.get(eventName);
    }

    @Override
    public void trackEvent(String eventKey, Map<String, String> params) {
        // Built fresh on each call so that no parameters leak between events.
        Bundle bundle = new Bundle();
        // Requires a non-null params. An empty map logs the event with an empty Bundle.
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Values go in as Strings, e.g. an entry amount=250 becomes the String parameter
                // amount with value 250.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // eventKey refers to the method parameter, the name already returned by getEventName, not
        // to the map field it hides.
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override
    public String getEventName(String event) {
        // e.g. PAYMENT_SUCCESS gives payment_success; a name missing from the table gives null.
        return getEventKey(event);
    }
}
