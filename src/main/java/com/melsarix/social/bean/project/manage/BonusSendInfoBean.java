/*
 * Summary of a dividend payout: available balance, order count and total sent, each kept as a
 * string, plus one Bonus entry per payout with its recipient.
 */
package com.melsarix.social.bean.project.manage;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 分红详情
 */

public class BonusSendInfoBean extends BaseBean {
    /**
     * 提交的可用余额
     */
    public String balance;

    /**
     * 订单次数
     */
    @SerializedName("order_count")
    public String orderCount;

    /**
     * 发送总额
     */
    @SerializedName("quantity_count")
    public String quantityCount;


    public List<Bonus> bonus;

    /**
     * Minimal recipient record with nickname, uuid and phone, used by Bonus.user.
     */
    public class SimpleUserBean extends BaseBean {
        public String nickname;
        public String uuid;
        public String phone;
    }

    /**
     * One payout entry; its own bonus field is the per-person share as text, distinct from the
     * outer bonus list that holds these entries.
     */
    public class Bonus extends BaseBean {
        /**
         * id
         */
        public String id;
        /**
         * 标题
         */
        public String name;
        /**
         * 发送时间
         */
        @SerializedName("created_at")
        public String createdAt;
        /**
         * 总金额
         */
        public String amount;
        /**
         * 用户信息
         */
        public SimpleUserBean user;
        /**
         * 每人分得红包
         */
        public String bonus;
        /**
         * 分红多少次
         */
        public String quantity;
    }
}
