// Stand-in for Realm (its native library can't load on a desktop JVM): one in-memory store per process.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps every row in static tables that all per-thread instances share and reads and writes fields
 * by reflection; the transaction flag is per instance and no write operation checks it, unlike
 * Realm, which throws when data is changed outside a write transaction.
 */
public class Realm {
    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final ThreadLocal<Realm> INSTANCES = ThreadLocal.withInitial(Realm::new);
    private static Context initContext;

    private boolean inTransaction;

    /** A new application context starts with empty app data, as a fresh install's database file. */
    public static void init(Context context) {
        synchronized (STORE) {
            if (context != initContext) {
                STORE.clear();
                MANAGED.clear();
            }
            initContext = context;
        }
    }

    /**
     * The configuration is ignored in this stub, whereas Realm applies it to every later
     * getDefaultInstance call.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return INSTANCES.get();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void insertOrUpdate(RealmObject object) {
        insertOrUpdate(Collections.singletonList(object));
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        synchronized (STORE) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (Object o : objects)
                put(o, seen);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (STORE) {
            remove(new ArrayList<>(table(clazz)));
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Only sets a flag here; Realm throws IllegalStateException when a write transaction is
     * already open on that instance.
     */
    public void beginTransaction() {
        inTransaction = true;
    }

    /**
     * Only clears the flag; in Realm the commit is what makes the transaction's writes visible to
     * other instances, while here each write is visible at once.
     */
    public void commitTransaction() {
        inTransaction = false;
    }

    /**
     * Does nothing here, so the instance stays usable, unlike Realm, where a closed instance
     * throws on further use.
     */
    public void close() {
    }

    static <E> RealmResults<E> find(Class<E> clazz, List<String> paths, List<Object> values) {
        synchronized (STORE) {
            sync();
            RealmResults<E> result = new RealmResults<>();
            rows:
            for (Object o : table(clazz)) {
                for (int i = 0; i < paths.size(); i++)
                    if (!matches(o, paths.get(i), values.get(i)))
                        continue rows;
                result.add(clazz.cast(o));
            }
            return result;
        }
    }

    static void remove(Collection<?> objects) {
        synchronized (STORE) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object o : objects)
                if (MANAGED.remove(o))
                    gone.add(o);
            if (gone.isEmpty())
                return;
            for (List<Object> table : STORE.values())
                table.removeIf(gone::contains);
            // Links and list entries pointing at deleted rows go away, as in Realm.
            for (List<Object> table : STORE.values()) {
                for (Object o : table) {
                    for (Field f : fields(o.getClass())) {
                        Object v = get(f, o);
                        if (v != null && gone.contains(v))
                            set(f, o, null);
                        else if (v instanceof RealmList)
                            ((RealmList<?>) v).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    static Object value(Object o, String name) {
        for (Field f : fields(o.getClass()))
            if (f.getName().equals(name))
                return get(f, o);
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + o.getClass().getSimpleName());
    }

    private static List<Object> table(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** Upserts o (by @PrimaryKey, else appends) with its linked objects; returns the stored instance. */
    @SuppressWarnings("unchecked")
    private static Object put(Object o, Map<Object, Object> seen) {
        Object stored = seen.get(o);
        if (stored != null)
            return stored;
        List<Object> table = table(o.getClass());
        stored = MANAGED.contains(o) ? o : null;
        Field pk = primaryKey(o.getClass());
        if (stored == null && pk != null) {
            Object key = get(pk, o);
            for (Object s : table)
                if (Objects.equals(get(pk, s), key)) {
                    stored = s;
                    break;
                }
        }
        if (stored == null) {
            table.add(o);
            MANAGED.add(o);
            stored = o;
        }
        seen.put(o, stored);
        for (Field f : fields(o.getClass())) {
            Object v = get(f, o);
            Object w = v;
            if (v instanceof RealmObject) {
                w = put(v, seen);
            } else if (v instanceof RealmList) {
                List<Object> list = (List<Object>) v;
                if (stored != o) {
                    list = new RealmList<>();
                    list.addAll((List<Object>) v);
                    w = list;
                }
                for (int i = 0; i < list.size(); i++) {
                    Object e = list.get(i);
                    Object s = e instanceof RealmObject ? put(e, seen) : e;
                    if (s != e)
                        list.set(i, s);
                }
            }
            if (stored != o || w != v)
                set(f, stored, w);
        }
        return stored;
    }

    /** Stores objects linked from stored rows after the link was set (e.g. a message added to a list). */
    private static void sync() {
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (List<Object> table : new ArrayList<>(STORE.values()))
            for (Object o : new ArrayList<>(table))
                put(o, seen);
    }

    private static boolean matches(Object o, String path, Object value) {
        List<Object> current = Collections.singletonList(o);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object c : current) {
                if (c == null)
                    continue;
                Object v = value(c, name);
                if (v instanceof Collection)
                    next.addAll((Collection<?>) v);
                else
                    next.add(v);
            }
            current = next;
        }
        for (Object v : current) {
            if (v instanceof Number && value instanceof Number
                    ? ((Number) v).longValue() == ((Number) value).longValue() : Objects.equals(v, value))
                return true;
        }
        return false;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz))
            if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class))
                return f;
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            list.add(f);
                        }
                    }
                }
                FIELDS.put(clazz, list);
            }
            return list;
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
