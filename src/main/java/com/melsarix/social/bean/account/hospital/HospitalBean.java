package com.melsarix.social.bean.account.hospital;

import com.melsarix.social.realm.HospitalRealm;

/**
 * A hospital of the hospital picker under the name its presenter and event use; same fields as
 * HospitalDisplayBean.
 */
public class HospitalBean extends HospitalDisplayBean {

    public HospitalBean(HospitalRealm realm) {
        super(realm);
    }
}
