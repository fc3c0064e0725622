/*
 * Full record of one backer's support: amount, note, optional reward, want or invest item, time,
 * quantity, state, trade number, user, holder name, delivery address and payment type. The address
 * field starts as an empty AddressEntity, so an object built through its constructor has a
 * non-null address before any data arrives. Amounts differ in type: amount is a double while the
 * invest share is a string.
 */
package com.melsarix.social.bean.project.record;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.ProjectWantBean;

/**
 * 项目流水---支持者详情
 */
public class ProjectRecordBackerDetailBean extends BaseBean {

    /**
     * id
     */
    public int id;

    /**
     * 金额
     */
    public double amount;

    /**
     * 备注
     */
    public String comment;

    /**
     * 赠送
     */
    public ProjectRewardBean reward;

    /**
     * 微愿单
     */
    public ProjectWantBean want;


    /**
     * 微投
     */
    public InvestEntity invest;

    /**
     * 支持时间
     */
    @SerializedName("created_at")
    public String createdAt;

    /**
     * 数量
     */
    public int quantity;

    /**
     * paid("付款成功"),
     * POOR_GETTER("极差点赞"),
     * GETTER("差点赞"),
     * SENIOR_GETTER("高级点赞");
     */
    public int state;

    /**
     * 交易号
     */
    @SerializedName("trade_no")
    public String tradeNo;

    /**
     * 订单相关的用户信息
     */
    public UserBean user;

    /**
     * 支持人名称
     */
    public String holder;

    /**
     * 填写地址信息
     */
    public AddressEntity address = new AddressEntity();

    /**
     * 支付方式
     */
    @SerializedName("payment_type")
    public String paymentType;


    /**
     * 地址数据
     */
    public static class AddressEntity extends BaseBean {

        /**
         * Free-text address line, with region holding the structured area as a RegionBean and zip
         * the postal code.
         */
        public String address;
        @SerializedName("address_id")
        public int addressId;
        @SerializedName("is_default")
        public boolean isDefault;
        public String phone;
        public String recipient;
        public RegionBean region;
        public String zip;

    }

    /**
     * 微投
     */
    public static class InvestEntity extends BaseBean {

        /**
         * 金额
         */
        public String share;

    }

}
