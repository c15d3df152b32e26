/*
 * Sends one chat message to the user of a given conversation through the send_message call. The
 * constructor copies the recipient's username out of the Conversation straight away. addParams
 * then puts the recipient, the service flag and the text into the request, and the reply body is
 * not read.
 */
package it.zendetro.maggioliutility.ws.operations.chat;

import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.HashMap;

import org.json.JSONObject;

public class SendMessageOperation extends NormenixOperation {
    private String message;
    private String toUsername;
    private boolean serviceMessage;

    /**
     * Shortcut for an ordinary message, with serviceMessage set to false.
     */
    public SendMessageOperation(String message, Conversation conversation) {
        this(message,conversation,false);
    }

    public SendMessageOperation(String message, Conversation conversation,boolean serviceMessage) {
        super("msg.smc.chat.send_message");
        this.message=message;
        this.toUsername=conversation.getUsername();
        this.serviceMessage=serviceMessage;
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        params.put("toUserName",toUsername);
        params.put("serviceMessage",serviceMessage);
        params.put("text",message);
        return params;
    }
}
