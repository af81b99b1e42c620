/* Stand-in for the Places SDK for Android (com.google.android.libraries.places), not served at a version that fits: only the members this app calls. The app searches places through its own web calls. */
package com.google.android.libraries.places.widget;

import android.app.Activity;

/**
 * The autocomplete search screen; the app only reads its result code.
 */
public class AutocompleteActivity extends Activity {

    /** Result code of a search that ended with an error; Autocomplete.getStatusFromIntent reads it. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;
}
