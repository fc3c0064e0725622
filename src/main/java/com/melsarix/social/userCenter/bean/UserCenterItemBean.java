/*
 * Holds one item's title, subtitle, image, icon, url and amount, all as unparsed strings.
 */
package com.melsarix.social.userCenter.bean;

import com.melsarix.social.bean.BaseBean;

public class UserCenterItemBean extends BaseBean {

    public String title;
    public String subtitle;
    public String image;
    public String icon;
    public String url;

    public String amount;

}
