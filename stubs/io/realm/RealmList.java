// Stand-in for Realm Java's RealmList (the in-memory Realm of stubs/io/realm): the list a model holds of other models.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
