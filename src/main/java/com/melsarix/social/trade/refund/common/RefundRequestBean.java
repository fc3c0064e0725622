/*
 * Data handed to the presenter for a new or edited refund; images is left null when no proof image
 * was added.
 */
package com.melsarix.social.trade.refund.common;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class RefundRequestBean extends BaseBean {

    public String reason; //退款原因
    public String amount; //退款金额
    public String content; //退款内容
    public List<CommonCoverBean> images; //退款凭证
}
