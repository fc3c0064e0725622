/*
 * Realm-stored tag with an id, a name and a template id, built either empty or copied from a
 * TagBean; unlike RegionRealm it declares no primary key and leaves its fields public.
 */
package com.melsarix.social.realm.global;

import com.melsarix.social.bean.tag.TagBean;

import io.realm.RealmObject;
import io.realm.TagRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TagRealm extends RealmObject implements TagRealmRealmProxyInterface {

    public int id;
    public String name;
    public int templateId;

    public TagRealm() {
        // As in RegionRealm, only a Realm proxy instance binds its object context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public TagRealm(TagBean tagBean) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Copying through the realmSet$ accessors rather than the fields lets a proxy instance
        // store the values in its managed row.
        this.realmSet$id(tagBean.id);
        this.realmSet$name(tagBean.name);
        this.realmSet$templateId(tagBean.templateId);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$templateId() {
        return templateId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$templateId(int templateId) {
        this.templateId = templateId;
    }

}
