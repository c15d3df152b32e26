// Stand-in for Realm (its native library can't load on a desktop JVM): base class of the stored models.
package io.realm;

import java.util.Collections;

public abstract class RealmObject {
    /** Removes this object from the store (and from links pointing to it). */
    public final void deleteFromRealm() {
        Realm.remove(Collections.singletonList(this));
    }
}
