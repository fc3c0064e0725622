/*
 * Pairs a group label such as A-E with the BankBean rows under it. toString prints the label and
 * the list, and the list prints each BankBean through its own toString.
 */
package com.melsarix.social.bean.account.bankcard;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class BankGroupRowBean extends BaseBean {

    /**
     * group : A-E
     * row : [{"name":"北京银行","bank":"BCCB","info":"","real_name":"收款方真实姓名","card_no":"线下支持银行卡号","phone":"线下支持手机号"}]
     */

    public String group;
    public List<BankBean> row;

    @Override
    public String toString() {
        return "BankGroupRowBean{" +
                "group='" + group + '\'' +
                ", row=" + row +
                '}';
    }
}
