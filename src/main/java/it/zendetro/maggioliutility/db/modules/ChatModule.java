/*
 * Declares a Realm library module that groups the Conversation and ChatMessage model classes into
 * one schema.
 */
package it.zendetro.maggioliutility.db.modules;

import io.realm.annotations.RealmModule;

import it.zendetro.maggioliutility.db.models.chat.ChatMessage;
import it.zendetro.maggioliutility.db.models.chat.Conversation;

@RealmModule(classes = {Conversation.class, ChatMessage.class}, library = true)
public class ChatModule {
}
