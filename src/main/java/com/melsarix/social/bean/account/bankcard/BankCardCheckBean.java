package com.melsarix.social.bean.account.bankcard;

import com.melsarix.social.bean.BaseBean;

public class BankCardCheckBean extends BaseBean {

    /**
     * true means the card is valid; false means there is no card data.
     */
    public boolean validated;//true 合法 false 没有卡数据
}
