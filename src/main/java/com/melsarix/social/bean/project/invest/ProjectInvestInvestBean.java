/*
 * One investment option, either parsed from JSON or copied from a stored InvestRealm. The check
 * flag is not part of the Realm data, and the Realm copy always sets it to false.
 */
package com.melsarix.social.bean.project.invest;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.realm.InvestRealm;

public class ProjectInvestInvestBean extends BaseBean {
    @SerializedName("invest_id")
    public int investId;
    public double amount;
    public double share;
    public String goods;
    public String privilege;
    public int places;
    public int limit;
    @SerializedName("back_month")
    public int backMonth;
    @SerializedName("annualized_yield")
    public double annualizedYield;
    @SerializedName("can_support")
    public int canSupport;
    public boolean check;

    public ProjectInvestInvestBean() {
    }

    /**
     * Copies each stored value through the realm getters, so realm must be non-null. check starts
     * false, so a rebuilt option begins unchecked.
     */
    public ProjectInvestInvestBean(InvestRealm realm) {
        this.investId = realm.getInvestId();
        this.amount = realm.getAmount();
        this.share =  realm.getShare();
        this.goods =  realm.getGoods() ;
        this.privilege = realm.getPrivilege() ;
        this.places = realm.getPlaces() ;
        this.limit = realm.getLimit();
        this.backMonth =  realm.getBackMonth();
        this.annualizedYield = realm.getAnnualizedYield();
        this.canSupport = realm.getCanSupport() ;
        this.check  = false ;
    }
}
