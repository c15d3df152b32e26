// Stand-in for Realm (its native library can't load on a desktop JVM): field attributes named by migrations.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
