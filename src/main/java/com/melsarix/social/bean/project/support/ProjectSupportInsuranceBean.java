/*
 * Describes an insurance offer attached to project support, filled by Gson. The JSON key switch is
 * a Java keyword, so it lands in switchX; price stays a string beside its separate unit.
 */
package com.melsarix.social.bean.project.support;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;

/**
 * 保险支持数据
 */

public class ProjectSupportInsuranceBean extends BaseBean {
    public int id;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("switch")
    public int switchX;
    public String price;
    @SerializedName("price_unit")
    public String priceUnit;
    public String url;
    public String template;
    public UserBean user;
    @SerializedName("front_cover")
    public CommonCoverBean frontCover;
}
