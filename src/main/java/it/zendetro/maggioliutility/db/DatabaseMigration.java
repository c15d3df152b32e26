/*
 * Upgrades a Realm schema in place by adding missing fields and tables. Signing tables and chat
 * tables are handled only when their flags, fixed at construction, are on. Every step first checks
 * contains or hasField, so the result depends on the schema it finds rather than on oldVersion or
 * newVersion, and running it again on an upgraded schema changes nothing. Utente and
 * ListaAooUtente are only extended when present and never created, while DocumentoFirma,
 * AccountFirma, ChatMessage and Conversation are created whole when missing.
 */
package it.zendetro.maggioliutility.db;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class DatabaseMigration implements RealmMigration{

    /**
     * Both flags are read only inside migrate; when one is false, its tables are neither created
     * nor altered, and any that already exist are left as they are.
     */
    private boolean firmeEnabled;
    private boolean chatEnabled;

    public DatabaseMigration(boolean firmeEnabled, boolean chatEnabled){
        this.firmeEnabled = firmeEnabled;
        this.chatEnabled = chatEnabled;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (schema.contains("Utente")){
            RealmObjectSchema utente = schema.get("Utente");
            // Each field is checked on its own, so a Utente that already has some of them, in any
            // mix, gains only the missing ones.
            if (!utente.hasField("pinEnabled")){
                utente.addField("pinEnabled", Boolean.TYPE);
            }
            if (!utente.hasField("minuteTimeout")){
                utente.addField("minuteTimeout", Integer.TYPE);
            }
            if (!utente.hasField("pin")){
                utente.addField("pin", String.class);
            }
            if (!utente.hasField("smacUrl")){
                utente.addField("smacUrl", String.class);
            }
            if (!utente.hasField("servletUrl")){
                utente.addField("servletUrl", String.class);
            }
            if (!utente.hasField("j2eePassword")){
                utente.addField("j2eePassword", String.class);
            }
        }

        if (firmeEnabled){
            if (schema.contains("DocumentoFirma")){
                RealmObjectSchema documentoFirma = schema.get("DocumentoFirma");
                if (!documentoFirma.hasField("idRepDocument")) {
                    documentoFirma.addField("idRepDocument", Integer.TYPE);
                }
                if (!documentoFirma.hasField("numAnnoDocumento")) {
                    documentoFirma.addField("numAnnoDocumento", String.class);
                }
                if (!documentoFirma.hasField("desProtocollo")) {
                    documentoFirma.addField("desProtocollo", String.class);
                }
            } else {
                // A new DocumentoFirma gets the full current layout, including the three fields
                // the branch above adds to older tables, with idElementoLista as primary key.
                schema.create("DocumentoFirma")
                        .addField("idElementoLista", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("file", String.class)
                        .addField("idRepDocument", Integer.TYPE)
                        .addField("idDocumento", Integer.TYPE)
                        .addField("documento", String.class)
                        .addField("tipo", String.class)
                        .addField("numero", String.class)
                        .addField("oggetto", String.class)
                        .addField("protocollo", String.class)
                        .addField("applicazione", String.class)
                        .addField("numAnnoDocumento", String.class)
                        .addField("desProtocollo", String.class);
            }

            if (schema.contains("AccountFirma")){
                RealmObjectSchema accountFirma = schema.get("AccountFirma");
                if (!accountFirma.hasField("provider")){
                    accountFirma.addField("provider", String.class);
                }
                if (!accountFirma.hasField("askPin")){
                    accountFirma.addField("askPin", Boolean.TYPE);
                }
                if (!accountFirma.hasField("requestOtp")){
                    accountFirma.addField("requestOtp", Boolean.TYPE);
                }
            } else {
                // As with DocumentoFirma, a new AccountFirma already has provider, askPin and
                // requestOtp, and is keyed by idAccount.
                schema.create("AccountFirma")
                        .addField("idAccount", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("utente", String.class)
                        .addField("descrizione", String.class)
                        .addField("provider", String.class)
                        .addField("askPin", Boolean.TYPE)
                        .addField("requestOtp", Boolean.TYPE);
            }
        }

        if (chatEnabled){
            // ChatMessage has to exist before the Conversation step, because the messages list
            // field takes schema.get("ChatMessage") as its element type; it has no primary key.
            if (!schema.contains("ChatMessage")){
                schema.create("ChatMessage")
                        .addField("text", String.class)
                        .addField("username", String.class)
                        .addField("serviceMessage", Boolean.TYPE)
                        .addField("timestamp", Date.class)
                        .addField("readed", Boolean.TYPE);
            }
            if (!schema.contains("Conversation")){
                schema.create("Conversation")
                        .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("messageToRead", Integer.TYPE)
                        .addField("username", String.class)
                        .addField("userDescription", String.class)
                        .addField("statusInt", Integer.TYPE)
                        .addField("lastMessageTimestamp", Date.class)
                        .addRealmListField("messages", schema.get("ChatMessage"));
            } else {
                // Covers a Conversation table that was created before the messages list field was
                // added.
                if (!schema.get("Conversation").hasField("messages")){
                    schema.get("Conversation").addRealmListField("messages", schema.get("ChatMessage"));
                }
                // Only toTokenOrSession is checked as the sign of the older layout; appName and
                // appClassInt are removed in the same chain.
                if (schema.get("Conversation").hasField("toTokenOrSession")){
                    schema.get("Conversation").removeField("toTokenOrSession")
                            .removeField("appName")
                            .removeField("appClassInt");
                }
            }
        }

        // Runs whatever the flags are, and only when ListaAooUtente exists and lacks codice.
        if (schema.contains("ListaAooUtente") && !schema.get("ListaAooUtente").hasField("codice")) {
            schema.get("ListaAooUtente").addField("codice", String.class);
        }
    }
}
