/*
 * Wraps the key-value map of one push message. getContent builds the typed content lazily, only
 * for the chat message class with a "message" value, and caches it. setContext must be called
 * first, because the chat content and the intent extra key both read resources through the
 * context. getNotificationIntent copies the configured home intent and, for chat content, adds the
 * conversation id, which is set only after the content's saveContent has run.
 */
package it.zendetro.maggioliutility.notification.models;

import android.content.Context;
import android.content.Intent;

import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push data keys: "messageClass" (a NotificationType.messageClass), "title", "body" and "message"
 * (JSON text of the content, see NotificationChatContent).
 */
public class NotificationData {
    private Map<String, String> data;
    private Context context;
    private NotificationContent content;

    public NotificationData(Map<String, String> data) {
        this.data = data;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public NotificationContent getContent() {
        String message = data.get("message");
        // An unknown or missing messageClass makes getNotification return null, so no content is
        // built. A failed parse leaves content null, so each later call parses again.
        if (content == null && message != null
                && NotificationType.getNotification(data.get("messageClass")) == NotificationType.CHAT) {
            try {
                content = new NotificationChatContent(context, new JSONObject(message));
            } catch (JSONException e) {
                // On malformed JSON the trace is printed and the method returns null.
                e.printStackTrace();
            }
        }
        return content;
    }

    public String getNotificationTitle() {
        return data.get("title");
    }

    public String getNotificationMessage() {
        return data.get("body");
    }

    /**
     * The configured home intent; for chat it carries the conversation id to open.
     */
    public Intent getNotificationIntent() {
        Intent home = AppConfigurator.getInstance().getIntentHomeForNotification();
        if (home == null)
            return null;
        // The extra goes on a copy, so the configured home intent is never modified.
        Intent intent = new Intent(home);
        // instanceof is false for null, so without built content the plain copy of the home intent
        // is returned.
        if (content instanceof NotificationChatContent) {
            intent.putExtra(context.getString(R.string.notification_extra_intent_key),
                    ((NotificationChatContent) content).getConversationId());
        }
        return intent;
    }
}
