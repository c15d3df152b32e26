// Stand-in for Realm (its native library can't load on a desktop JVM): no model is ever a generated proxy here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
