/*
 * Gson model of a user with "uuid", "nickname" and "avatar", copied into a new
 * GroupDonateBean.UserBean by toGroupDonateUserBean. GroupDonateDetailOutput and
 * GroupDonateProjectSupportOutput call it to convert their user parts.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;

public class GroupDonateUserOutput extends BaseBean {

    @SerializedName("uuid")
    String userId;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("avatar")
    String avatarUrl;

    public GroupDonateBean.UserBean toGroupDonateUserBean() {
        GroupDonateBean.UserBean userBean = new GroupDonateBean.UserBean();
        userBean.userId = userId;
        userBean.avatarUrl = avatarUrl;
        userBean.nickname = nickname;
        return userBean;
    }
}
