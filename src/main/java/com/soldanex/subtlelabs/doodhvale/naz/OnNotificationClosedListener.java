/*
 * Called when a sheet closes, so the scheduler shows the next one.
 */
package com.soldanex.subtlelabs.doodhvale.naz;

public interface OnNotificationClosedListener {
    void onNotificationClosed();
}
