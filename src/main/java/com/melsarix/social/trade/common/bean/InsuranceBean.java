/*
 * Gson-mapped insurance record with status, name, amount, summary and template strings;
 * front_cover maps to a CommonCoverBean, and the class does not extend BaseBean.
 */
package com.melsarix.social.trade.common.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.common.CommonCoverBean;

public class InsuranceBean {

    public String status;

    public String name;

    public String amount;

    public String summary;

    public String template;

    @SerializedName("front_cover")
    public CommonCoverBean frontCover;
}
