// Stand-in for Realm (its native library can't load on a desktop JVM): sort order of results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
