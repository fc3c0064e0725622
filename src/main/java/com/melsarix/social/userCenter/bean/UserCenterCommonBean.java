/*
 * Holds one common entry's icon, title, type, url and deadline as plain strings, with no parsing.
 */
package com.melsarix.social.userCenter.bean;

import com.melsarix.social.bean.BaseBean;

public class UserCenterCommonBean extends BaseBean {

    public String icon;
    public String title;
    public String type;
    public String url;
    public String deadline;

}
