/* Stand-in for the OtpView library (com.mukesh:otpview), which no registry serves: only the members this app calls. */
package com.mukesh;

/**
 * The library's resource ids. Like a library R, it carries the ids of its dependencies: the three
 * SearchView ids are AppCompat's own, so they find the views inside an androidx SearchView.
 */
public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int search_src_text = androidx.appcompat.R.id.search_src_text;
        public static final int search_close_btn = androidx.appcompat.R.id.search_close_btn;
        public static final int search_button = androidx.appcompat.R.id.search_button;
    }
}
