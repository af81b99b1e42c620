/*
 * Wraps each model in a NazNotification and hands it to the one scheduler this object owns, so
 * every model shown through one wrapper shares its queue; stop ends that scheduler.
 */
package com.soldanex.subtlelabs.doodhvale.naz;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class NotificationWrapper {
    private final NotificationScheduler scheduler;
    public NotificationWrapper(Context context) {
        this.scheduler = new NotificationScheduler(context);
    }
    public void showNotification(NazNotificationModel nazNotificationModel, FragmentManager fragmentManager) {
        NazNotification nazNotification = new NazNotification(nazNotificationModel);
        scheduler.addNotification(nazNotification, fragmentManager);
    }
    public void stop() {
        scheduler.stopScheduler();
    }
}
