// Stand-in for Realm (its native library can't load on a desktop JVM): only the type migrations are written against.
package io.realm;

public interface RealmObjectSchema {
    RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema);

    boolean hasField(String fieldName);

    RealmObjectSchema removeField(String fieldName);
}
