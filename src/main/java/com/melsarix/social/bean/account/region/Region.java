package com.melsarix.social.bean.account.region;

import com.melsarix.social.realm.global.RegionRealm;

/**
 * Region list entry under the name the pickers and loaders use; same fields as RegionItemBean.
 */
public class Region extends RegionItemBean {

    public Region(RegionRealm realm) {
        super(realm);
    }

    public Region() {
    }

    public Region(String name) {
        super(name);
    }
}
