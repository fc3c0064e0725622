/*
 * Request body for a complaint: the text, the order number (sent as order_no through Gson's
 * SerializedName) and an optional list of image covers.
 */
package com.melsarix.social.trade.complain;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class ComplainBean extends BaseBean {

    public String content;
    @SerializedName(value = "order_no") public String orderNo;
    public List<CommonCoverBean> images;

}
