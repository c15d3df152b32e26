/*
 * Realm migration that brings an existing local database to the current schema by checking what is
 * already there, not by the version numbers. Each step first tests for a class or field, then
 * creates, removes or extends it only as needed, so a second run on a migrated database changes
 * nothing. The steps do not depend on one another and touch separate classes.
 */
package it.normenix.mdesktop.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class DBMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Created without a primary key, as the InfoDocumento model declares none.
        if (!schema.contains("InfoDocumento")) {
            schema.create("InfoDocumento")
                    .addField("contentSize", long.class)
                    .addField("pkid", int.class)
                    .addField("documentName", String.class)
                    .addField("documentDescription", String.class)
                    .addField("mimeType", String.class)
                    .addField("contentType", String.class)
                    .addField("contentBase64", String.class);
        }


        // Removing the class also drops every row stored in it.
        if (schema.contains("ParametriFiltri")) {
            schema.remove("ParametriFiltri");
        }

        // Only field types are declared here, with no primary key or index.
        if (!schema.contains("RicercaParams")) {
            schema.create("RicercaParams")
                    .addField("parametroInt", int.class)
                    .addField("valore", String.class)
                    .addField("valoreSpinner", String.class)
                    .addField("date", Date.class)
                    .addField("originEntrata", boolean.class)
                    .addField("originUscita", boolean.class)
                    .addField("originInterno", boolean.class);
        }

        if (schema.contains("RicercaDocumento")) {
            // Guarded because adding a field that already exists makes Realm throw.
            if (!schema.get("RicercaDocumento").hasField("descrizione")) {
                schema.get("RicercaDocumento").addField("descrizione", String.class);
            }
        }

        if (schema.contains("Documento")) {
            RealmObjectSchema documentoSchema = schema.get("Documento");
            // The presence of aoo alone stands for all five fields, which are only ever added
            // together here.
            if (!documentoSchema.hasField("aoo")) {
                documentoSchema.addField("aoo", String.class)
                               .addField("codiceAoo", String.class)
                               .addField("descrizioneAoo", String.class)
                               .addField("dataProtocollo", String.class)
                               .addField("descrizioneProtocollo", String.class);
            }
        }


        // update migrations
        while (oldVersion++ < newVersion) {
            // do nothing
        }
    }
}
