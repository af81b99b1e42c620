/* Stand-in for the Places SDK for Android (com.google.android.libraries.places), not served at a version that fits: only the members this app calls. The app searches places through its own web calls. */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

/**
 * The autocomplete search screen. Google's search cannot be reached here, so the screen closes at
 * once with no place picked (RESULT_CANCELED).
 */
public class AutocompleteActivity extends Activity {

    /** Result code of a search that ended with an error; Autocomplete.getStatusFromIntent reads it. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
