package com.soldanex.subtlelabs.doodhvale.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.soldanex.subtlelabs.doodhvale.Interface.OtpReceivedInterface;

/**
 * Receives the SMS Retriever broadcast. On success it hands the whole message text to the
 * listener (the screen picks the 4-digit OTP out of it); on timeout it reports onOtpTimeout.
 * The instance the manifest creates has no listener and ignores the broadcast.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    private OtpReceivedInterface otpReceiveInterface;

    public void setOnOtpListeners(OtpReceivedInterface otpReceiveInterface) {
        this.otpReceiveInterface = otpReceiveInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || otpReceiveInterface == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    otpReceiveInterface.onOtpReceived(message);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpReceiveInterface.onOtpTimeout();
                break;
            default:
                break;
        }
    }
}
