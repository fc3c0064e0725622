/*
 * Holds one top-menu entry. The field icon reads the JSON key icon_url and url reads redirect_app,
 * and hintStatus is the only field that is not a string.
 */
package com.melsarix.social.userCenter.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class UserCenterMenuTopBean extends BaseBean {

    public String title;

    @SerializedName("icon_url")
    public String icon;

    public String text;

    @SerializedName("redirect_app")
    public String url;

    @SerializedName("hint_status")
    public boolean hintStatus;

}
