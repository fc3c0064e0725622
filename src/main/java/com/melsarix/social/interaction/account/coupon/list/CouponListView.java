package com.melsarix.social.interaction.account.coupon.list;

import com.melsarix.social.bean.account.coupon.CouponSummaryBean;
import com.melsarix.social.interaction.BaseView;

/**
 * 我的红包列表
 */
public interface CouponListView extends BaseView {

    /**
     * 显示红包汇总（未使用、已使用、已过期）
     */
    void showSummary(CouponSummaryBean summary);
}
