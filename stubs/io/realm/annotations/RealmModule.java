// Stand-in for Realm (its native library can't load on a desktop JVM): module declaration, unused by the in-memory store.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean allClasses() default false;

    Class<?>[] classes() default {};

    boolean library() default false;
}
