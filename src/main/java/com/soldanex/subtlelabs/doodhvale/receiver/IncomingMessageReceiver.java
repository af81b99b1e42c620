/*
 * Reads incoming SMS from the broadcast's pdus extra and pulls a code out of each message body.
 * When the sender's address contains the tested text, the code is saved under the OTP key and
 * passed to the listener registered through bind. bind stores the listener and a string in static
 * fields, so they are shared by every receiver instance. The listener must be bound before a
 * message arrives for the callback to fire.
 */
package com.soldanex.subtlelabs.doodhvale.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.soldanex.subtlelabs.doodhvale.listener.OTPListener;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import java.util.Arrays;

public class IncomingMessageReceiver extends BroadcastReceiver {
    private static OTPListener otpListener;
    private static String receiverString;
    public static void bind(OTPListener listener, String receiverString) {
        otpListener = listener;
        IncomingMessageReceiver.receiverString = receiverString;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras ();
        if (extras != null) {
            try {
                // A missing or malformed pdus extra throws inside this try and is logged by the
                // outer handler.
                Object[] pdus = (Object[]) extras.get("pdus");
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage smsMsg = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String sender = smsMsg.getDisplayOriginatingAddress();
                    // Each run of characters other than digits, '-' and '?' becomes one space; the ends are
                    // trimmed.
                    String otpCode = smsMsg.getDisplayMessageBody().replaceAll("[^-?0-9]+", " ").trim();
                    System.out.println (Arrays.asList (otpCode.trim ().split(" ")));
                    // Keeps at most the first 6 characters of the replaced, trimmed text.
                    if (otpCode.length() > 6) otpCode = otpCode.substring(0, 6);
                    try{
                        if (sender.contains("DOODVL") || sender.contains("DOODVL")){
                            Util.putString(context, "OTP", otpCode);
                            if (otpListener != null){
                                otpListener.otpReceived(otpCode);
                            }
                        }
                    }catch (Exception e){
                        Log.d("msg", e.getLocalizedMessage());
                    }
                }
            } catch (Exception e) {
                Log.d("msg", e.getLocalizedMessage());
            }
        }
    }
}
