package com.melsarix.social.interaction.account.coupon.list;

/**
 * 我的红包列表
 */
public interface CouponListPresenter {

    /**
     * 加载红包汇总
     */
    void loadSummary();

    void destroy();
}
