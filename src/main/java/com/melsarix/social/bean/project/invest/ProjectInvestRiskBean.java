/*
 * Five integer risk scores that either start at zero or are copied one by one from a stored
 * RiskRealm.
 */
package com.melsarix.social.bean.project.invest;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.realm.RiskRealm;

public class ProjectInvestRiskBean extends BaseBean {

    public int ability;
    public int location;
    public int big;
    public int brand;
    public int industry;

    /**
     * Zeroing matches the Java default for int fields, so the result equals an empty constructor.
     */
    public ProjectInvestRiskBean() {
        this.ability = 0;
        this.location = 0;
        this.big = 0;
        this.brand = 0;
        this.industry = 0;
    }

    /**
     * realm must be non-null; each getter fills the field of the same name.
     */
    public ProjectInvestRiskBean(RiskRealm realm) {
        this.ability = realm.getAbility();
        this.location = realm.getLocation();
        this.big = realm.getBig();
        this.brand = realm.getBrand();
        this.industry = realm.getIndustry();
    }
}
