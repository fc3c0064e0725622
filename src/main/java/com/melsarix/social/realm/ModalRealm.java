/*
 * Keeps a single hash string as a Realm object with no primary key, so each copy into the database
 * becomes a new row.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ModalRealmRealmProxyInterface;

public class ModalRealm extends RealmObject implements ModalRealmRealmProxyInterface {

    public String hash;

    public ModalRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    /**
     * A managed proxy overrides this accessor so that it writes to the database.
     */
    @Override
    public void realmSet$hash(String hash) {
        this.hash = hash;
    }
}
