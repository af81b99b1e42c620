/*
 * Sends the app's analytics events to Adjust. The constructor starts the Adjust SDK in production
 * mode with verbose logging, and only then fills eventKey with one Adjust event token for each
 * EventTracker name constant. MmpManager calls getEventName to turn a shared constant into a
 * token. It then passes that token and the parameters to trackEvent, which wraps them in an
 * AdjustEvent.
 */
package com.soldanex.subtlelabs.doodhvale.mmp;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import java.util.HashMap;
import java.util.Map;

public class AdjustTracker extends EventTracker {

    /**
     * Maps each EventTracker name constant to its Adjust token. A name that is not in the map
     * looks up as null, and MmpManager then sends nothing to Adjust.
     */
    public HashMap<String, String> eventKey = new HashMap<String, String>();

    public AdjustTracker(Context context) {
        // The SDK is started before any token is stored, so it is running by the time MmpManager
        // can reach trackEvent on this object.
        initAdjustSDK(context);

        // For Store Event Key
        eventKey.put(ADD_FEEDBACK, "8el4s3");
        eventKey.put(ADD_NEW_SUBSCRIPTION, "ppz89c");
        eventKey.put(ADD_TO_CART, "vqil7p");
        eventKey.put(CANCEL_ORDER, "jyuxog");
        eventKey.put(CHANGE_DELIVERY_LOCATION, "rl3y2s");
        eventKey.put(EDIT_EXISTING_SUBSCRIPTION, "b2xxik");
        eventKey.put(ENTER_MOBILE_NUMBER, "r097q7");
        eventKey.put(ENTER_OTP, "u6avsj");
        eventKey.put(FILL_PROFILE, "a1lbkh");
        eventKey.put(MANAGE_DELIVERY, "7t3cki");
        eventKey.put(NEW_USER_REGISTRATION, "cswqfa");
        eventKey.put(PAYMENT_FAIL, "fwqdae");
        eventKey.put(PAYMENT_INITIATE, "9mvvys");
        eventKey.put(PAYMENT_SUCCESS, "h76d14");
        eventKey.put(PLACE_ORDER, "dwm0us");
        eventKey.put(REFER_FRIENDS, "bycp03");
        eventKey.put(RESEND_OTP, "dtldtl");
        eventKey.put(SET_DELIVERY_LOCATION, "9ijsv7");
        eventKey.put(UNSUBSCRIBE_SUBSCRIPTION, "dgvcn1");
        eventKey.put(VIEW_ACCOUNT_SCREEN, "i28dnl");
        eventKey.put(VIEW_BILL, "t8d7rk");
        eventKey.put(VIEW_CART, "ijftwa");
        eventKey.put(VIEW_CATEGORY_PRODUCT_SCREEN, "t0rr5q");
        eventKey.put(VIEW_ORDER_DETAILS, "8mf2ln");
        eventKey.put(VIEW_PRIME_MEMBERSHIP_SCREEN, "ahm6xl");
        eventKey.put(VIEW_RECIPES, "tqs6jj");
        eventKey.put(VIEW_SUBSCRIPTION_SCREEN, "eohcfr");
        eventKey.put(VIEW_TEST_REPORTS, "4kq82x");
        eventKey.put(OUTSERVICE_PINCODE, "lqaqwi");
        eventKey.put(INSERVICE_PINCODE, "jwwbux");
        eventKey.put(PRODUCT_DISCOVERY, "y507zg");
        eventKey.put(EXPLORE_APP, "tywe0y");
    }

    // Initialization of Adjust SDK
    public void initAdjustSDK(Context context){
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // Production environment with VERBOSE logging, and Adjust.initSdk is called from every
        // AdjustTracker constructor, so building a second instance calls it again.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.initSdk(config);
    }

    // To get Adjust event key
    public String getEventKey(String eventName)
    {
        return eventKey.get(eventName);
    }

    @Override
    public void trackEvent(String eventKey, Map<String, String> params) {
        // The parameter eventKey shadows the field of the same name here: it is already the token
        // returned by getEventName, not an EventTracker constant.
        AdjustEvent adjustEvent = new AdjustEvent(eventKey);
        // params must not be null; an empty map skips the loop, and the event is sent with no
        // callback parameters.
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry becomes one callback parameter, e.g. a map holding screen=home adds
                // key screen with value home.
                adjustEvent.addCallbackParameter(entry.getKey(), entry.getValue());
            }
        }
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public String getEventName(String event) {
        // Translates a shared constant through the table, e.g. VIEW_CART gives the Adjust token
        // stored for it and an unlisted name such as checkout gives null.
        return getEventKey(event);
    }
}
