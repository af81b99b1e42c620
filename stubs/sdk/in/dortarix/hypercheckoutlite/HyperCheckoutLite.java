/* Stand-in for the hypersdk / hypercheckoutlite payment SDK (in.dortarix, a renamed SDK), which no registry serves: only the members this app calls. It takes no payment: every payment page ends unpaid. */
package in.dortarix.hypercheckoutlite;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the payment page for an order's SDK payload. No payment can be taken here: the page reports
 * "hide_loader" and then closes with a "process_result" whose status is "user_aborted" (or
 * "backpressed" when a back press closed it first), unless a test has set {@link #testPaid}.
 * Events are posted to the main thread.
 */
public final class HyperCheckoutLite {

    /**
     * Set only by tests: true makes the page close with status "charged", so the app's success
     * path can be driven. Never set by the app.
     */
    public static boolean testPaid;

    private static final DortarixResponseHandler RESPONSE_HANDLER = new DortarixResponseHandler() {
    };

    /** The callback of the page that is open, or null when none is. */
    private static HyperPaymentsCallbackAdapter openCallback;

    private HyperCheckoutLite() {
    }

    /**
     * Opens the page for the given payload; the outcome comes to the callback.
     */
    public static void openPaymentPage(Activity activity, JSONObject sdkPayload, final HyperPaymentsCallbackAdapter callback) {
        openCallback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openCallback != callback) {
                    return;
                }
                callback.onEvent(event("hide_loader", null), RESPONSE_HANDLER);
                close(testPaid ? "charged" : "user_aborted");
            }
        });
    }

    /**
     * Closes an open payment page as "backpressed" and returns true; returns false when no page is
     * open, so the caller handles the back press itself.
     */
    public static boolean onBackPressed() {
        if (openCallback == null) {
            return false;
        }
        close("backpressed");
        return true;
    }

    private static void close(String status) {
        final HyperPaymentsCallbackAdapter callback = openCallback;
        openCallback = null;
        final JSONObject payload = new JSONObject();
        try {
            payload.put("status", status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onEvent(event("process_result", payload), RESPONSE_HANDLER);
            }
        });
    }

    private static JSONObject event(String name, JSONObject payload) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            if (payload != null) {
                event.put("payload", payload);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return event;
    }
}
