/*
 * Shows queued notifications one at a time as bottom sheets, with higher priority values first.
 * addNotification puts a notification in the priority queue and calls processQueue. processQueue
 * claims the showing flag, takes the head and schedules it on a single background thread after the
 * model's delay. showNotification then posts to the main thread to build the sheet. The flag is
 * cleared only when a sheet closes or an already-shown item is skipped, and both paths call
 * processQueue again, so the next item waits for the current one.
 */
package com.soldanex.subtlelabs.doodhvale.naz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.soldanex.subtlelabs.doodhvale.utility.BottomSheetFragment;

import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class NotificationScheduler {
    /**
     * Ordered by NazNotification.compareTo, so poll returns the highest priority value; equal
     * priorities come out in no fixed order.
     */
    private final PriorityBlockingQueue<NazNotification> queue = new PriorityBlockingQueue<>();
    /**
     * True from the moment an item is claimed, through its delay, until its sheet closes or it is
     * skipped.
     */
    private final AtomicBoolean showing = new AtomicBoolean(false);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Context context;
    public NotificationScheduler(Context context) {
        this.context = context;
    }
    public void addNotification(NazNotification notification, FragmentManager fragmentManager) {
        queue.put(notification);
        processQueue(fragmentManager);
    }
    private void processQueue(FragmentManager fragmentManager) {
        // compareAndSet lets only one caller claim the slot; a caller arriving while an item is
        // pending or visible returns and leaves its item queued for the next processQueue call.
        if (queue.isEmpty() || !showing.compareAndSet(false, true)) {
            return;
        }
        NazNotification notification = queue.poll();
        if (notification != null) {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    showNotification(notification, fragmentManager);
                }
            }, notification.getNazNotificationModel().getDelayMillis(), TimeUnit.MILLISECONDS);
        } else {
            // If the queue was emptied after the isEmpty check, the slot is released so later
            // additions can still run.
            showing.set(false);
        }
    }
    private void showNotification(NazNotification notification, FragmentManager fragmentManager) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A model already marked shown is skipped rather than displayed again, and marking
                // happens on the main thread before the sheet is built.
                if(!notification.getNazNotificationModel().isShowed()){
                    NazNotificationModel nazNotificationModel = notification.getNazNotificationModel();
                    nazNotificationModel.setShowed(true);
                    notification.setNazNotificationModel(nazNotificationModel);
                    BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(notification, new OnNotificationClosedListener() {
                        @Override
                        public void onNotificationClosed() {
                            // Besides adding a notification or skipping one already shown,
                            // closing a sheet moves the queue along.
                            showing.set(false);
                            processQueue(fragmentManager);
                        }
                    });
                    bottomSheetFragment.show(fragmentManager, bottomSheetFragment.getTag());
                } else {
                    // Skipping releases the slot and moves straight on to the next queued item.
                    showing.set(false);
                    processQueue(fragmentManager);
                }
            }
        });
    }
    public void stopScheduler() {
        // shutdownNow stops delayed displays that have not started yet; the showing flag is left
        // as it is.
        executor.shutdownNow();
        queue.clear();
    }
}
