// Stand-in for Realm Java's RealmObject (the in-memory Realm of stubs/io/realm): the base of the app's stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
