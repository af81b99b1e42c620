/*
 * Application subclass whose onCreate builds one static list holding the Adjust, Firebase and
 * Facebook trackers. Both trackEvent overloads send each event to every tracker that translates
 * the name to a non-empty string. onCreate must run first; before it, trackers is null, so the
 * loop throws inside the try and nothing is sent.
 */
package com.soldanex.subtlelabs.doodhvale.mmp;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmpManager extends Application {

    public static List<EventTracker> trackers;

    @Override
    public void onCreate() {
        super.onCreate();

        // Each tracker is added only after its constructor succeeds, e.g. a failing
        // FirebaseTracker leaves only AdjustTracker in the list.
        try {
            trackers = new ArrayList<>();

            trackers.add(new AdjustTracker(this));
            trackers.add(new FirebaseTracker(this));
            trackers.add(new FacebookTracker(this));
        } catch (Exception exception) {
        }
    }

    public static void trackEvent(String s) {
        try {
            // An exception from one tracker ends this loop, so trackers later in the list miss
            // that event.
            for (EventTracker eventTracker : trackers) {
                String eventName = eventTracker.getEventName(s);
                if (eventName != null && !eventName.isEmpty()) {
                    eventTracker.trackEvent(eventName, new HashMap<>());
                }
            }
        } catch (Exception e){
        }
    }

    public static void trackEvent(String s, Map<String, String> params) {
        try {
            for (EventTracker eventTracker : trackers) {
                String eventName = eventTracker.getEventName(s);
                if (eventName != null && !eventName.isEmpty()) {
                    eventTracker.trackEvent(eventName, params);
                }
            }
        } catch (Exception e){
        }
    }
}
