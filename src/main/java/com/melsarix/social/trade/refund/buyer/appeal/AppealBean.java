/*
 * Request body for an appeal: the reason text plus optional proof image covers.
 */
package com.melsarix.social.trade.refund.buyer.appeal;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class AppealBean extends BaseBean{
    public String content; //申诉理由
    public List<CommonCoverBean> images;// 凭证图片
}
