/*
 * Flat region entry copied from a RegionRealm row, or built empty or from a name only.
 */
package com.melsarix.social.bean.account.region;

import com.melsarix.social.realm.global.RegionRealm;

public class RegionItemBean {

    public int id;
    public String name;
    public int type;
    public int parentId;

    public RegionItemBean(RegionRealm realm) {
        this.id = realm.getId();
        this.name = realm.getName();
        this.type = realm.getType();
        this.parentId = realm.getParentId();
    }

    public RegionItemBean() {
    }

    /**
     * Name-only entry: id, type and parentId are all 0.
     */
    public RegionItemBean(String name) {
        this.name = name;
        this.id = 0;
    }
}
