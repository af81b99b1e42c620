/*
 * Callback that hands a received one-time password string to its implementer.
 */
package com.soldanex.subtlelabs.doodhvale.listener;

public interface OTPListener {

    void otpReceived(String otp);
}
