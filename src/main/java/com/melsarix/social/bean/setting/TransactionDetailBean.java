/*
 * Models one entry of a user's transaction detail as parsed from JSON by Gson, with snake_case
 * keys mapped to fields through SerializedName. An entry has an order part and a withdrawal part.
 * Both start as empty instances, so callers reading order or withdraw get an object even when the
 * JSON leaves that key out.
 */
package com.melsarix.social.bean.setting;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.project.support.ProjectSupportOffsetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */

public class TransactionDetailBean extends BaseBean {
    public String icon;
    /**
     * Preset to an empty instance, but an explicit JSON null still overwrites it with null.
     */
    public Order order = new Order();
    public Withdraw withdraw = new Withdraw();
    @SerializedName("sub_title")
    public String subTitle;//交易内容
    @SerializedName("trade_no")
    public String id;//交易编号
    @SerializedName("created_at")
    public String created;//交易时间
    @SerializedName("current_funding")
    public String currentFunding;//项目已筹金额
    public String type;
    public String title;//交易结果
    public String amount;//交易金额
    @SerializedName("is_income")
    public int isIncome;//是否收入

    /**
     * Inner classes; Gson fills the non-static ones through its own construction path, since they
     * have no outer instance in the JSON.
     */
    public class Time1 extends BaseBean {
        public String content;
        public boolean processed;
        public String title;
        @SerializedName("created_at")
        public String createdAt;
    }

    public class Time2 extends BaseBean {
        public String name;
        public String created;
    }

    public class ItemTime extends BaseBean {
        public String amount;
        public int state;
    }

    public static class Withdraw extends BaseBean {
        public String bank;
        @SerializedName("bank_account")
        public String bankAccount;
        @SerializedName("actual_amount")
        public String actualAmount;
        @SerializedName("real_name")
        public String realName;
        public String reason;//提现描述
        /**
         * Both lists start empty, so iterating them needs no null check when the key is absent.
         */
        public List<ItemTime> split = new ArrayList<>();
        @SerializedName("timeline")
        public List<Time1> timeLine = new ArrayList<>();
    }

    public class Order extends BaseBean {
        public String name;
        public String amount;
        public String quantity;
        public String privilege;
        public String address;
        @SerializedName("trade_no")
        public String tradeNo;//订单编号
        @SerializedName("use_balance")
        public String useBalance;//余额抵扣
        @SerializedName("payment_type")
        public String paymentType;//方式
        public String comment;//我的留言
        public String created;
        public String share;
        public String goods;
        public boolean processed;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("balance_offset")
        public String balanceOffset;
        /**
         * Unlike the other amounts, the offset is a structured object parsed into
         * ProjectSupportOffsetBean, while balanceOffset stays a plain string.
         */
        @SerializedName("amount_offset")
        public ProjectSupportOffsetBean amountOffset;

        public class Project extends BaseBean {
            public String name;
            public String uuid;
            public String state;
            /**
             * Mapped from time_line, whereas Withdraw reads its timeline from the timeline key
             * without an underscore.
             */
            @SerializedName("time_line")
            public List<Time2> timeLine = new ArrayList<>();
        }

        public Project project = new Project();
    }
}
