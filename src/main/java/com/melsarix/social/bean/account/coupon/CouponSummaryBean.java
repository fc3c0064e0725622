/*
 * Splits the account's coupons into available, used and expired groups, each holding a total count
 * and a CouponBean list.
 */
package com.melsarix.social.bean.account.coupon;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 账户优惠券信息
 */
public class CouponSummaryBean extends BaseBean {
    /**
     * 未使用优惠券
     */
    public SummaryEntity available;
    /**
     * 已使用优惠券
     */
    public SummaryEntity used;
    /**
     * 已过期优惠券
     */
    public SummaryEntity expired;

    /**
     * Static nested, so no outer instance is needed. Nothing ties total to data.size().
     */
    public static class SummaryEntity extends BaseBean {
        /**
         * 优惠券总个数
         */
        public int total;
        /**
         * 优惠券列表
         */
        public List<CouponBean> data;
    }
}
