/*
 * Wraps one string value as a Realm object. getValue and setValue delegate to realmGet$value and
 * realmSet$value, so a managed proxy can back the value with the database while a new instance
 * keeps it in the field.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.StringRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StringRealm extends RealmObject implements StringRealmRealmProxyInterface {

    private String value;

    public StringRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
