/*
 * Stores one chat conversation in Realm: the other user, an unread counter, the latest message
 * time, a status kept as an int code and the list of its messages. It can be built from a JSON
 * object, and it derives the newest message's text and the status from the stored data.
 */
package it.zendetro.maggioliutility.db.models.chat;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

import java.util.Date;

import org.json.JSONObject;

public class Conversation extends RealmObject {
    /**
     * The JSON constructor never sets id, so it stays 0 until setId is called.
     */
    @PrimaryKey
    private int id;
    private String username;
    private int messageToRead;
    private Date lastMessageTimestamp;
    private String userDescription;
    /**
     * Holds Status.code rather than the enum itself; read and write it through getStatus and
     * setStatus.
     */
    private int statusInt;
    private RealmList<ChatMessage> messages;

    public Conversation(){

    }


    public Conversation(JSONObject conv){
        super();
        setUsername(conv.optString("toUserName"));
        setUserDescription(conv.optString("description"));
        setStatus(Status.ONLINE);
        setMessageToRead(0);
        // Starting with an empty list makes getLastMessage return the placeholder text;
        // lastMessageTimestamp stays null.
        setMessages(new RealmList<ChatMessage>());
    }

    public RealmList<ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(RealmList<ChatMessage> messages) {
        this.messages = messages;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getMessageToRead() {
        return messageToRead;
    }

    public void setMessageToRead(int messageToRead) {
        this.messageToRead = messageToRead;
    }

    public Date getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public void setLastMessageTimestamp(Date lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public boolean isSomethingToRead(){
        return messageToRead > 0;
    }

    public String getLastMessage(){
        if (messages != null && messages.size() > 0){
            // Sorting by timestamp in descending order puts the newest message first, so element 0
            // is the latest one; the sort returns a sorted result.
            return messages.sort("timestamp", Sort.DESCENDING).get(0).getText();
        } else {
            // A null list and an empty list both give the none_message_yet string resource.
            return AppConfigurator.getInstance().getContext().getString(R.string.none_message_yet);
        }
    }

    public Status getStatus(){
        return Status.getStatus(statusInt);
    }

    public void setStatus(Status status){
        this.statusInt = status.code;
    }
}
