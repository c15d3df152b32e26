// Stand-in for Realm (its native library can't load on a desktop JVM): the in-memory store starts empty, so migrations never run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
