/*
 * Holds a record of uuid, name, icon, created and description strings as a Realm object. Each
 * public setter and getter delegates to the matching realmSet$ or realmGet$ method. Here those
 * methods touch the fields directly, while a managed Realm proxy overrides them to read and write
 * the stored row. No field carries a SerializedName, so JSON keys must match the field names
 * exactly.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.SuperviseRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SuperviseRealm extends RealmObject implements SuperviseRealmRealmProxyInterface {
    private String uuid;
    private String name;
    private String icon;
    private String created;
    private String description;

    /**
     * The instanceof check is true only for proxy subclasses, which need their object context
     * before any accessor runs.
     */
    public SuperviseRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The setters store values exactly as given, null included, with no validation.
     */
    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setCreated(String created) {
        realmSet$created(created);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getCreated() {
        return realmGet$created();
    }

    /**
     * These give raw field access. Every string is null until it is set.
     */
    @Override
    public String realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
