/*
 * Gson-mapped coupon activity entry holding image, title, description and url strings.
 */
package com.melsarix.social.trade.common.bean;

import com.melsarix.social.bean.BaseBean;

public class CouponActivity extends BaseBean {

    public String image;
    public String title;
    public String description;
    public String url;
}
