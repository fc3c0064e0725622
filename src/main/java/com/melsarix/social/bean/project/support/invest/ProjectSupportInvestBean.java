/*
 * Data for the investment support screen: wallet balance, a simple address, the list of investment
 * options and a bank card Realm model.
 */
package com.melsarix.social.bean.project.support.invest;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.address.AddressSimpleBean;
import com.melsarix.social.bean.project.invest.ProjectInvestInvestBean;
import com.melsarix.social.realm.BankcardRealm;

import java.util.List;

public class ProjectSupportInvestBean extends BaseBean {

    public WalletEntity wallet;
    public AddressSimpleBean address;
    public List<ProjectInvestInvestBean> invest;
    public BankcardRealm card;

    public static class WalletEntity  extends BaseBean{
        public String balance;
    }

    /**
     * Pairs an address id with its text. The address field above is typed AddressSimpleBean, not
     * this class.
     */
    public static class AddressEntity extends BaseBean{
        @SerializedName("address_id")
        public int addressId;
        public String address;
    }
}
