/*
 * Wraps a Gson-parsed list of BankCardBean entries found under the key cards.
 */
package com.melsarix.social.bean.account.bankcard;

import com.melsarix.social.bean.support.IntIdBean;

import java.util.List;

public class BankCardListBean extends IntIdBean {
    public List<BankCardBean> cards;

    protected BankCardListBean() {
        super(0);
    }
}
