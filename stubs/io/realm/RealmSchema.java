// Stand-in for Realm (its native library can't load on a desktop JVM): only the type migrations are written against.
package io.realm;

public interface RealmSchema {
    boolean contains(String className);

    RealmObjectSchema create(String className);

    RealmObjectSchema get(String className);

    void remove(String className);
}
