package com.soldanex.subtlelabs.doodhvale.naz;

/**
 * One queued bottom-sheet notification: its priority (higher shows first), the delay before it
 * shows, and whether it has been shown already (it is never shown twice).
 */
public class NazNotificationModel {
    private int priority;
    private long delayMillis;
    private boolean showed;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
