/* Stand-in for the hypersdk / hypercheckoutlite payment SDK (in.dortarix, a renamed SDK), which no registry serves: only the members this app calls. It takes no payment: every payment page ends unpaid. */
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

/**
 * Receives the events of an open payment page. Each event is a JSON object whose "event" names it
 * ("hide_loader" once the page is shown, "process_result" when it closes, with the outcome under
 * "payload"."status").
 */
public abstract class HyperPaymentsCallbackAdapter {

    public abstract void onEvent(JSONObject event, DortarixResponseHandler responseHandler);
}
