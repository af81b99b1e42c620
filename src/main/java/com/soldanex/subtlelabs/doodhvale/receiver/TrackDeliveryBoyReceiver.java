/*
 * Starts TrackDeliveryBoyService on every broadcast it receives, so each broadcast triggers one
 * location request that the service rebroadcasts.
 */
package com.soldanex.subtlelabs.doodhvale.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldanex.subtlelabs.doodhvale.service.TrackDeliveryBoyService;

public class TrackDeliveryBoyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, TrackDeliveryBoyService.class));
    }
}
