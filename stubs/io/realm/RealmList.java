// Stand-in for Realm (its native library can't load on a desktop JVM): a plain list field of a model.
package io.realm;

public class RealmList<E> extends java.util.ArrayList<E> {
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this).sort(fieldName, sortOrder);
    }

    /** Deletes the elements from the store and empties the list. */
    public boolean deleteAllFromRealm() {
        Realm.remove(this);
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
