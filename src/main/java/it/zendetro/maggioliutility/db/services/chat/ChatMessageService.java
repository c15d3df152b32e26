/*
 * Counts unread chat messages, returning zero whenever the app configuration has chat turned off.
 */
package it.zendetro.maggioliutility.db.services.chat;

import it.zendetro.maggioliutility.db.models.chat.ChatMessage;
import it.zendetro.maggioliutility.db.services.BaseService;
import it.zendetro.maggioliutility.utils.AppConfigurator;

public class ChatMessageService extends BaseService<ChatMessage> {
    public int messageToRead() {
        if (!AppConfigurator.getInstance().isChatEnabled())
            return 0;
        // The count runs outside the pending-query bookkeeping, so no transaction is opened for
        // it.
        return (int)getRealmQuery().equalTo("readed", false).count();
    }
}
