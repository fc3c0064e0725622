/*
 * Holds an account balance response that Gson fills from JSON. It carries the balance, a nested
 * bound-card summary, a list of transaction records and an icon URL, with the SerializedName keys
 * mapping the JSON to the fields.
 */
package com.melsarix.social.bean.account.consume;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * （账户余额/可提现余额信息）
 */
public class BalanceBean extends BaseBean {

    /**
     * 账户余额
     */
    public String balance;
    /**
     * 绑定的银行卡信息
     */
    @SerializedName("bankcard_info")
    public BankcardInfo bankcardInfo;
    /**
     * 账户流水
     */
    @SerializedName("transactions")
    public List<TransactionsRecordBean> records;

    /**
     * 账户流水的icon
     */
    @SerializedName("transaction_icon_url")
    public String transactionIconUrl;

    @Override
    public String toString() {
        // The printed text shows only balance and the record list, so bankcardInfo and
        // transactionIconUrl never appear in logs.
        return "BalanceBean{" +
                "balance='" + balance + '\'' +
                ", transactions=" + records +
                '}';
    }

    public class BankcardInfo extends BaseBean {
        /**
         * 绑定的银行卡数量
         */
        @SerializedName("bankcard_count")
        public String bankcardCount;
        /**
         * 银行卡图标
         */
        @SerializedName("bankcard_icon_url")
        public String bankcardIconUrl;
    }
}
