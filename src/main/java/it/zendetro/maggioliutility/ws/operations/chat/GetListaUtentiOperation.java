/*
 * Handles the reply of the online-users chat call by rebuilding the locally stored conversations
 * from it. doOnSuccess turns each entry of "onlineUsers" into a Conversation. It then asks
 * ConversationService to drop conversations that have no messages, mark the stored ones offline
 * and add the new list. No extra request parameters are sent.
 */
package it.zendetro.maggioliutility.ws.operations.chat;

import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.db.services.chat.ConversationService;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetListaUtentiOperation extends NormenixOperation {
    public GetListaUtentiOperation() {
        super("cmn.smc.chat.list_online_users");
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        int resultCode = response.optInt("resultCode");
        // Any positive resultCode counts as an error. Zero, a negative code or a missing one
        // (optInt gives 0) go on to the success path.
        boolean contieneErrore = resultCode>0;
        if(contieneErrore){
            return WebServiceTaskResult.fail("Error");
        }
        ConversationService service = new ConversationService();
        List<Conversation> conversationList=new ArrayList<>();
        JSONArray onlineUsers=response.optJSONArray("onlineUsers");
        for (int j = 0; j < onlineUsers.length(); ++j) {
            conversationList.add(new Conversation(onlineUsers.optJSONObject(j)));
        }
        // Pruning and marking offline run before addList, so the users in this reply are written
        // last.
        service.deleteAllConversationWithoutMessage();
        service.setOffline();
        service.addList(conversationList);
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        return params;
    }
}
