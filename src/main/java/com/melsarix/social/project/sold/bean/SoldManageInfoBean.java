/*
 * Holds the sold-management response that SoldManagePresenterImpl turns into cards. Each
 * menuLinear entry becomes one list item, and the user object is parsed into a type with no
 * fields.
 */
package com.melsarix.social.project.sold.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class SoldManageInfoBean extends BaseBean {

    @SerializedName("menu_linear")
    public List<MenuItemBean2> menuLinear;

    @SerializedName("user")
    public UserBean2           user;

    public static class UserBean2 {
    }

    public static class MenuItemBean2 {

        /**
         * Kept as a string. SoldManagePresenterImpl parses it to an int and uses 1 when parsing
         * fails.
         */
        @SerializedName("margin_bottom")
        public String marginBottom;

        @SerializedName("redirect_app")
        public String redirectApp;

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("title")
        public String title;

        @SerializedName("value")
        public String value;

    }
}
