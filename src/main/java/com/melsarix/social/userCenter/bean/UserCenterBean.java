/*
 * Carries the user center screen data: two user records, a common list, and menus in top, nested,
 * linear and grid forms. Gson maps JSON keys to fields through SerializedName where the names
 * differ.
 */
package com.melsarix.social.userCenter.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

import java.util.List;

public class UserCenterBean extends BaseBean {

    public UserBean user;

    @SerializedName("base_user")
    public UserBean baseUser;

    public List<UserCenterCommonBean> common;

    @SerializedName("menu_top")
    public List<UserCenterMenuTopBean> menuTop;

    /**
     * A list of lists, where each inner list is a separate run of item entries.
     */
    public List<List<UserCenterItemBean>> menu;

    @SerializedName("menu_linear")
    public List<UserCenterLinearAndGridBean> menuLinear;

    @SerializedName("menu_grid")
    public List<UserCenterLinearAndGridBean> menuGrid;

}
