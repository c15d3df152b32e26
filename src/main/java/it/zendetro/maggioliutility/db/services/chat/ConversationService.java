/*
 * Keeps chat conversations in Realm: merging incoming lists by username, listing them by recency,
 * and changing their message lists and read state. Each writing method registers a pending key
 * through openTransactionIfNeed, makes its changes and then calls closeTransationIfNeed. That call
 * commits and closes the Realm only when no other key is pending on the current thread. Because of
 * this, helper calls nested inside an outer method never commit early. Ids are assigned locally as
 * the current maximum plus one.
 */
package it.zendetro.maggioliutility.db.services.chat;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import it.zendetro.maggioliutility.db.models.chat.ChatMessage;
import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.db.models.chat.Status;
import it.zendetro.maggioliutility.db.services.BaseService;
import it.zendetro.maggioliutility.utils.AppClass;

import java.util.List;

public class ConversationService extends BaseService<Conversation> {
    @Override
    public void addList(List<Conversation> list) {
        String pendingQueryKey = getPendingQueryKey("add_list");
        openTransactionIfNeed(pendingQueryKey);
        Realm realm = Realm.getDefaultInstance();
        for(Conversation item : list){
            // Matches on username alone, so a second list entry with the same username updates the
            // conversation inserted earlier in this same write.
            Conversation conversation = getConversation(item.getUsername());
            if(conversation == null){
                // Realm queries inside a write transaction see its uncommitted inserts, so each
                // new item gets the next id: with max 4, three new items get 5, 6 and 7.
                int id = lastId() + 1;
                item.setId(id);
                conversation = item;
            } else {
                // An existing conversation keeps its id and messages, and only its status and
                // description are refreshed.
                conversation.setStatus(item.getStatus());
                conversation.setUserDescription(item.getUserDescription());
            }
            realm.insertOrUpdate(conversation);
        }

        closeTransationIfNeed(pendingQueryKey);
    }

    public int lastId(){
        // max returns null on an empty table, which becomes 0 so the first conversation gets id 1.
        Number max = getRealmQuery().max("id");
        if(max == null)
            return 0;
        return max.intValue();
    }

    public Conversation getConversation(int id){
        return getRealmQuery().equalTo("id", id).findFirst();
    }

    public Conversation getConversation(String username){
        return getRealmQuery().equalTo("username", username).findFirst();
    }

    @Deprecated
    public Conversation getConversation(String username, AppClass appClass){
        return getRealmQuery().equalTo("username", username).equalTo("appClassInt", appClass.code).findFirst();
    }

    public List<Conversation> getConversations(){
        String[] fieldNames = {"lastMessageTimestamp", "userDescription"};
        Sort[] order = {Sort.DESCENDING, Sort.ASCENDING};
        // Newest lastMessageTimestamp comes first, and conversations with equal timestamps are
        // ordered by userDescription A to Z.
        return getRealmQuery().findAll().sort(fieldNames, order);
    }

    public void setOffline(){
        String pendingQueryKey = getPendingQueryKey("set_offline");
        openTransactionIfNeed(pendingQueryKey);

        // getAll opens its own nested key, and because the set_offline key is still pending its
        // close does not commit; the status changes are committed together here.
        List<Conversation> conversations = getAll();
        for(Conversation conv : conversations)
            conv.setStatus(Status.OFFLINE);

        closeTransationIfNeed(pendingQueryKey);
    }

    public void deleteAllConversationWithoutMessage() {
        String pendingQueryKey = getPendingQueryKey("delete_all_without_message");
        openTransactionIfNeed(pendingQueryKey);

        RealmResults<Conversation> conversations = getAllResults();
        for(Conversation conv : conversations){
            // A conversation is removed when its message list is null or has size zero.
            if(conv.getMessages() == null || conv.getMessages().size() <= 0)
                conv.deleteFromRealm();
        }
        closeTransationIfNeed(pendingQueryKey);
    }

    public void delete(Conversation conversation) {
        String pendingQueryKey = getPendingQueryKey("delete_conversation");
        openTransactionIfNeed(pendingQueryKey);

        // Messages go first because a deleted conversation can no longer be read, so its list
        // would be out of reach afterwards.
        conversation.getMessages().deleteAllFromRealm();
        conversation.deleteFromRealm();

        closeTransationIfNeed(pendingQueryKey);
    }

    public void setAllRead(Conversation selectedConversation) {
        String pendingQueryKey = getPendingQueryKey("set_all_read");
        openTransactionIfNeed(pendingQueryKey);

        if(selectedConversation.getMessages() != null) {
            for (ChatMessage chat : selectedConversation.getMessages())
                chat.setReaded(true);
        }
        // The stored unread counter is reset alongside the per-message flags.
        selectedConversation.setMessageToRead(0);

        closeTransationIfNeed(pendingQueryKey);
    }

    public void addMessage(Conversation selectedConversation, ChatMessage message) {
        String pendingQueryKey = getPendingQueryKey("add_message");
        openTransactionIfNeed(pendingQueryKey);

        // Creates the list when none exists, so the first message can be added.
        if(selectedConversation.getMessages() == null)
            selectedConversation.setMessages(new RealmList<ChatMessage>());
        selectedConversation.getMessages().add(message);
        // Updating the timestamp moves this conversation to the top of getConversations.
        selectedConversation.setLastMessageTimestamp(message.getTimestamp());

        closeTransationIfNeed(pendingQueryKey);
    }

    public void removeMessage(Conversation conversation, int index) {
        String pendingQueryKey = getPendingQueryKey("remove_message");
        openTransactionIfNeed(pendingQueryKey);

        if(conversation.getMessages() != null) {
            // RealmList.remove only drops the link at that index; the ChatMessage object itself
            // stays stored.
            conversation.getMessages().remove(index);
        }

        closeTransationIfNeed(pendingQueryKey);
    }
}
