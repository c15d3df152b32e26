/*
 * Declares a Realm library module that groups the Utente and ListaAooUtente model classes into one
 * schema.
 */
package it.zendetro.maggioliutility.db.modules;

import io.realm.annotations.RealmModule;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.models.users.Utente;

@RealmModule(classes = {Utente.class, ListaAooUtente.class}, library = true)
public class UtentiModule {
}
