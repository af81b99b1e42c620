/* Stand-in for the hypersdk / hypercheckoutlite payment SDK (in.dortarix, a renamed SDK), which no registry serves: only the members this app calls. It takes no payment: every payment page ends unpaid. */
package in.dortarix.hypersdk.data;

/**
 * Handed to the merchant with each SDK event, for answering the event. This app reads events and
 * never answers, so the handler has nothing the app calls.
 */
public interface DortarixResponseHandler {
}
