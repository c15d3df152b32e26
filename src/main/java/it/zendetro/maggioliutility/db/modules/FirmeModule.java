/*
 * Declares a Realm library module that groups the AccountFirma and DocumentoFirma model classes
 * into one schema.
 */
package it.zendetro.maggioliutility.db.modules;

import io.realm.annotations.RealmModule;

import it.zendetro.maggioliutility.db.models.firme.AccountFirma;
import it.zendetro.maggioliutility.db.models.firme.DocumentoFirma;

@RealmModule(classes = {AccountFirma.class, DocumentoFirma.class}, library = true)
public class FirmeModule {
}
