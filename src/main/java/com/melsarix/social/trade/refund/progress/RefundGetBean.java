package com.melsarix.social.trade.refund.progress;

import com.melsarix.social.bean.BaseBean;

/**
 * 订单详情里的退款信息（OrderBean.refund）
 */
public class RefundGetBean extends BaseBean {
}
