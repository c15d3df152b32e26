package it.zendetro.maggioliutility.notification.models;

/**
 * Push message types; messageClass is the value carried in the push data and sent to the server
 * as the classes this device accepts.
 */
public enum NotificationType {
    CHAT("msg.smc.chat.send_message");

    public String messageClass;

    NotificationType(String messageClass) {
        this.messageClass = messageClass;
    }

    /**
     * Null for a null, empty or unknown message class.
     */
    public static NotificationType getNotification(String messageClass) {
        for (NotificationType type : values()) {
            if (type.messageClass.equals(messageClass))
                return type;
        }
        return null;
    }
}
