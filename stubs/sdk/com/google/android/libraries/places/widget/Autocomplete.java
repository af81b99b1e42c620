/* Stand-in for the Places SDK for Android (com.google.android.libraries.places), not served at a version that fits: only the members this app calls. The app searches places through its own web calls. */
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

/**
 * Reads the outcome of an autocomplete search from its result intent.
 */
public final class Autocomplete {

    /** Extra holding the picked Place. */
    static final String EXTRA_PLACE = "places/selected_place";
    /** Extra holding the error Status. */
    static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    /**
     * The picked place, or null when the intent carries none.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        return intent == null ? null : intent.<Place>getParcelableExtra(EXTRA_PLACE);
    }

    /**
     * The status the search ended with; a cancelled status when the intent carries none.
     */
    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : intent.<Status>getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.CANCELED, "No place was picked");
    }
}
