// Stand-in for Realm Java's RealmObjectProxy. The in-memory Realm stores the app's own model objects, so no proxy
// class implements it; the models' constructors only test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
