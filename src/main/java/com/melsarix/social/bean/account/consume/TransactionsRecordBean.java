package com.melsarix.social.bean.account.consume;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * （消费记录）
 */
public class TransactionsRecordBean extends BaseBean {

    /**
     * 账户流水的icon
     */
    public String icon;
    /**
     * 流水title
     */
    public String title;
    /**
     * (大类型)
     * recharge_by_user 用户充值
     * settle_project 项目到账
     * cancel_support 取消支持项目
     * support_project 支持项目
     * recharge_from_stuff 站内账户转入
     * deduction 扣款
     */
    public String type;
    /**
     * id
     */
    @SerializedName("trade_no")
    public String id;
    /**
     * 流水交易金额
     */
    public String amount;
    /**
     * 子标题
     */
    @SerializedName("sub_title")
    public String subTitle;
    /**
     * 是否为收入(PLUS)PLUS MINUS no 为非收入
     */
    @SerializedName("is_income")
    public String isIncome;
    /**
     * 当前流水的收益
     */
    @SerializedName("current_funding")
    public String currentFunding;
    /**
     * 创建时间
     */
    @SerializedName("created_at")
    public String created;
}
