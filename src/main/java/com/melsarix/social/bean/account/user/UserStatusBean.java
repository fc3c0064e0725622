/*
 * Groups a list of modals, a live_enable flag and a badge wrapper from one JSON response.
 */
package com.melsarix.social.bean.account.user;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class UserStatusBean extends BaseBean {
    public List<UserModalBean> modal;
    @SerializedName("live_enable")
    public boolean liveEnable;

    public UserBadgeBean badge;
}
