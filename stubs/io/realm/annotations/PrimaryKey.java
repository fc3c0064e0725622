// Stand-in for Realm Java's @PrimaryKey: copyToRealmOrUpdate of the in-memory Realm replaces the stored object with the
// same key (kept at run time here, since the stand-in reads it by reflection).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
