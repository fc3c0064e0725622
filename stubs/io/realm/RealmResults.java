// Stand-in for Realm Java's RealmResults (the in-memory Realm of stubs/io/realm): the objects a RealmQuery found.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }
}
