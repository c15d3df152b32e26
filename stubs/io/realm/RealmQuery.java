// Stand-in for Realm (its native library can't load on a desktop JVM): equality queries over the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<String> paths = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** fieldName may be a dotted link path ("utente.token"); a list link matches if any element does. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        paths.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return Realm.find(clazz, paths, values);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E e : findAll()) {
            Number n = (Number) Realm.value(e, fieldName);
            if (n != null && (max == null || n.doubleValue() > max.doubleValue()))
                max = n;
        }
        return max;
    }
}
