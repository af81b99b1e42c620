/*
 * Callback for either a received one-time password or a timeout.
 */
package com.soldanex.subtlelabs.doodhvale.Interface;

public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();


}
