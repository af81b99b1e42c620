package com.soldanex.subtlelabs.doodhvale.mmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The Application builds the trackers and trackEvent reaches each of them. */
@RunWith(RobolectricTestRunner.class)
public class MmpManagerTest {

    /** Records what MmpManager hands a tracker, after the tracker's own name mapping. */
    static class Recording extends EventTracker {
        final EventTracker real;
        final List<String> sent = new ArrayList<>();
        Recording(EventTracker real) { this.real = real; }
        @Override public String getEventName(String s) { return real.getEventName(s); }
        @Override public void trackEvent(String name, Map<String, String> params) {
            sent.add(name);
            real.trackEvent(name, params);
        }
    }

    @Test
    public void appStartBuildsTheTrackersAndEventsReachThem() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MmpManager);
        assertEquals(3, MmpManager.trackers.size());
        assertTrue(MmpManager.trackers.get(0) instanceof AdjustTracker);
        assertTrue(MmpManager.trackers.get(1) instanceof FirebaseTracker);
        assertTrue(MmpManager.trackers.get(2) instanceof FacebookTracker);

        List<Recording> recorders = new ArrayList<>();
        for (EventTracker t : MmpManager.trackers) recorders.add(new Recording(t));
        MmpManager.trackers = new ArrayList<>(recorders);

        MmpManager.trackEvent(EventTracker.ADD_TO_CART);
        MmpManager.trackEvent("not_an_event");

        // Adjust gets its token, Firebase and Facebook the plain name; an unmapped name reaches none
        assertEquals(List.of("vqil7p"), recorders.get(0).sent);
        assertEquals(List.of("add_to_cart"), recorders.get(1).sent);
        assertEquals(List.of("add_to_cart"), recorders.get(2).sent);
    }
}
