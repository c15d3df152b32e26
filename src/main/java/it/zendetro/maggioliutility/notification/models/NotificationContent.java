package it.zendetro.maggioliutility.notification.models;

/**
 * Data a push carries for the app: how to store it, which broadcast announces it and which screen
 * already shows it.
 */
public abstract class NotificationContent {

    public abstract void saveContent();

    public abstract String getFilterForBroadcastNotification();

    public abstract Object getTagForBroadcastNotification();

    public abstract boolean showNotification();

    public abstract Class getActivityOpenedClass();

    public abstract String getActivityOpenedExtra();

    public abstract Class getFragmentOpenedClass();
}
