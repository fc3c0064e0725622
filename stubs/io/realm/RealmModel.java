// Stand-in for Realm Java's RealmModel (the in-memory Realm of stubs/io/realm): marks a class that a Realm stores.
package io.realm;

public interface RealmModel {
}
