package com.soldanex.subtlelabs.doodhvale.naz;

/**
 * Wraps one notification model; compareTo takes a model, not another NazNotification, and puts
 * higher priority values first.
 */
public class NazNotification implements Comparable<NazNotificationModel> {
    private NazNotificationModel nazNotificationModel;
    public NazNotification(NazNotificationModel nazNotificationModel) {
        this.nazNotificationModel = nazNotificationModel;
    }
    public NazNotificationModel getNazNotificationModel() {
        return nazNotificationModel;
    }
    public void setNazNotificationModel(NazNotificationModel nazNotificationModel) {
        this.nazNotificationModel = nazNotificationModel;
    }
    @Override
    public int compareTo(NazNotificationModel nazNotification) {
        // Orders by priority, with higher priority values first
        return Integer.compare(nazNotification.getPriority(), nazNotificationModel.getPriority());
    }
}
