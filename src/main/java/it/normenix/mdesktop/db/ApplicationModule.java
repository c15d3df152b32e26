/*
 * Realm module that takes in every model class of the schema.
 */
package it.normenix.mdesktop.db;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true)
public class ApplicationModule {
}
