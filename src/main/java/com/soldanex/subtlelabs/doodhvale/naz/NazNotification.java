package com.soldanex.subtlelabs.doodhvale.naz;

/**
 * Wraps one notification model; compareTo puts higher priority values first.
 */
public class NazNotification implements Comparable<NazNotification> {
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
    public int compareTo(NazNotification nazNotification) {
        // Orders by priority, with higher priority values first
        return Integer.compare(nazNotification.getNazNotificationModel().getPriority(), nazNotificationModel.getPriority());
    }
}
