/*
 * Wraps one pushed chat message. saveContent stores it in the local Realm conversation of its
 * sender, raises that conversation's unread count and the launcher badge, and records the
 * conversation id. That id is then used as the broadcast tag and, through NotificationData, as the
 * intent extra, so saveContent must run before those getters; until then they see 0. The sender's
 * username, together with the chat fragment class, identifies the conversation screen, and the
 * system notification is suppressed while that screen is open.
 */
package it.zendetro.maggioliutility.notification.models;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmList;

import it.zendetro.maggioliutility.base.tracker.ActivitiesTracker;
import it.zendetro.maggioliutility.chat.activities.ChatActivity;
import it.zendetro.maggioliutility.chat.fragments.ChatDetailConversationFragment;
import it.zendetro.maggioliutility.db.models.chat.ChatMessage;
import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.db.models.chat.Status;
import it.zendetro.maggioliutility.db.services.chat.ConversationService;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A received chat message. JSON keys as read by ChatMessage: "text", "senderUserName",
 * "date" (dd/MM/yyyy HH:mm:ss), "serviceMessage".
 */
public class NotificationChatContent extends NotificationContent {
    private Context context;
    private ChatMessage message;
    /**
     * Set only by saveContent; it stays 0 until that has run.
     */
    private int conversationId;

    public NotificationChatContent(Context context, JSONObject json) {
        this.context = context;
        this.message = new ChatMessage(json);
    }

    /**
     * Adds the message to the sender's conversation, created online when missing.
     */
    @Override
    public void saveContent() {
        ConversationService service = new ConversationService();
        Conversation conversation = service.getConversation(message.getUsername());
        // A sender without a conversation gets a new one whose description is the username itself,
        // with status online and an empty message list.
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setUsername(message.getUsername());
            conversation.setUserDescription(message.getUsername());
            conversation.setStatus(Status.ONLINE);
            conversation.setMessages(new RealmList<ChatMessage>());
            List<Conversation> list = new ArrayList<>();
            list.add(conversation);
            service.addList(list);
            // The conversation is read back through the service, so the message, the unread
            // counter and getId below work on the stored conversation rather than the local object
            // built above.
            conversation = service.getConversation(message.getUsername());
        }
        service.addMessage(conversation, message);

        Realm realm = Realm.getDefaultInstance();
        // If the caller already has a transaction open on this thread, the update joins it,
        // because Realm rejects a nested beginTransaction. In that case the commit is left to the
        // caller.
        boolean ownTransaction = !realm.isInTransaction();
        if (ownTransaction)
            realm.beginTransaction();
        conversation.setStatus(Status.ONLINE);
        // Each saved message adds exactly one to the unread counter.
        conversation.setMessageToRead(conversation.getMessageToRead() + 1);
        if (ownTransaction)
            realm.commitTransaction();
        conversationId = conversation.getId();
        // The unread message raises the launcher badge, as reading a conversation lowers it.
        AppConfigurator.getInstance().updateBadgeCount();
    }

    public int getConversationId() {
        return conversationId;
    }

    @Override
    public String getFilterForBroadcastNotification() {
        return context.getString(R.string.broadcast_notification_chat_key);
    }

    @Override
    public Object getTagForBroadcastNotification() {
        return conversationId;
    }

    /**
     * No notification while the sender's conversation is on screen.
     */
    @Override
    public boolean showNotification() {
        // True only when no open chat fragment matches this sender's username.
        return !ActivitiesTracker.getInstance().checkIfFragmentIsOpen(getFragmentOpenedClass(), getActivityOpenedExtra());
    }

    @Override
    public Class getActivityOpenedClass() {
        return ChatActivity.class;
    }

    @Override
    public String getActivityOpenedExtra() {
        return message.getUsername();
    }

    @Override
    public Class getFragmentOpenedClass() {
        return ChatDetailConversationFragment.class;
    }
}
