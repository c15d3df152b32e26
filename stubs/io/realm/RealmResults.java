// Stand-in for Realm (its native library can't load on a desktop JVM): a snapshot list of query results.
package io.realm;

import java.util.Collection;

public class RealmResults<E> extends java.util.ArrayList<E> {
    RealmResults() {
    }

    RealmResults(Collection<E> elements) {
        super(elements);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort((a, b) -> {
            for (int i = 0; i < fieldNames.length; i++) {
                Object x = Realm.value(a, fieldNames[i]);
                Object y = Realm.value(b, fieldNames[i]);
                // null sorts before any value
                int c = x == null || y == null ? (x == y ? 0 : x == null ? -1 : 1) : ((Comparable<Object>) x).compareTo(y);
                if (c != 0)
                    return sortOrders[i] == Sort.DESCENDING ? -c : c;
            }
            return 0;
        });
        return sorted;
    }

    /**
     * Deletes without checking for an open write transaction, unlike Realm, which throws
     * IllegalStateException when none is in progress.
     */
    public boolean deleteAllFromRealm() {
        Realm.remove(this);
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
