/*
 * Stores one chat message in Realm and can build it from a JSON object, mapping senderUserName to
 * username and parsing date as day/month/year time with seconds.
 */
package it.zendetro.maggioliutility.db.models.chat;

import io.realm.RealmObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ChatMessage extends RealmObject{
    private String text;
    private String username;
    private boolean serviceMessage;
    private Date timestamp;
    private boolean readed;

    /**
     * Public no-argument constructor, which Realm needs in order to create instances of the class.
     */
    public ChatMessage(){

    }

    public ChatMessage(JSONObject message){
        super();
        // optString and optBoolean return an empty string and false for missing keys, so absent
        // fields do not throw here.
        setText(message.optString("text"));
        setServiceMessage(message.optBoolean("serviceMessage"));
        setUsername(message.optString("senderUserName"));
        try {
            // A missing or badly formatted date goes to the catch and leaves timestamp null; the
            // message is still built.
            setTimestamp(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(message.optString("date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Every message built from JSON starts unread, whatever the JSON holds.
        setReaded(false);
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isServiceMessage() {
        return serviceMessage;
    }

    public void setServiceMessage(boolean serviceMessage) {
        this.serviceMessage = serviceMessage;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
