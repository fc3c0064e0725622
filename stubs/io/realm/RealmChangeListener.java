// Stand-in for Realm Java's RealmChangeListener (the in-memory Realm of stubs/io/realm): told after each committed write.
package io.realm;

public interface RealmChangeListener {
    void onChange();
}
