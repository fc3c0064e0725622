/*
 * Gson model of a support success response carrying a project uuid, an avatar, a founder name, a
 * price, an involved count and a list of supporter rows. toGroupDonateSupportSuccessBean wraps the
 * top-level avatar, name and price in one GroupDonateSupportBean and attaches it together with the
 * project uuid and the count.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateSupportBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateSupportSuccessBean;

import java.util.List;

public class GroupDonateSupportSuccessOutput extends BaseBean {

    @SerializedName("together_uuid")
    public String donateProjectId;

    @SerializedName("support_avatar")
    public String avatarUrl;

    @SerializedName("founder_name")
    public String nickname;

    @SerializedName("price")
    public String money;

    @SerializedName("involved")
    public int presonCount;

    @SerializedName("list")
    public List<GroupDonateSupportSuccessItemOutput> supports;

    public GroupDonateSupportSuccessBean toGroupDonateSupportSuccessBean() {
        // Only avatarUrl, nickname and money are set on this bean, so its content and updateAt
        // keep their defaults.
        GroupDonateSupportBean mySuppport = new GroupDonateSupportBean();
        mySuppport.avatarUrl = avatarUrl;
        mySuppport.nickname = nickname;
        mySuppport.money = money;

        GroupDonateSupportSuccessBean supportSuccessBean = new GroupDonateSupportSuccessBean();
        supportSuccessBean.mySuppport = mySuppport;

        // donateProjectId and presonCount are copied straight across from the top-level fields.
        supportSuccessBean.donateProjectId = donateProjectId;
        supportSuccessBean.presonCount = presonCount;
        return supportSuccessBean;
    }
}
