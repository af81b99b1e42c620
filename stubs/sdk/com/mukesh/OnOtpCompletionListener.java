/* Stand-in for the OtpView library (com.mukesh:otpview), which no registry serves: only the members this app calls. */
package com.mukesh;

/**
 * Told by {@link OtpView} when every box of the code has been filled.
 */
public interface OnOtpCompletionListener {

    /**
     * Called with the whole code once its length reaches the view's item count.
     */
    void onOtpCompleted(String otp);
}
