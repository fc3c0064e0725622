/*
 * Gson model of one support entry that toGroupdonateSupportBean copies into a
 * GroupDonateProjectSupportBean, converting the nested user through GroupDonateUserOutput.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateProjectSupportBean;
import com.melsarix.social.ui.activity.project.group.TextViewBean;

public class GroupDonateProjectSupportOutput extends BaseBean {

    @SerializedName("id")
    String supportId;

    @SerializedName("title")
    TextViewBean title;

    @SerializedName("amount")
    TextViewBean money;

    @SerializedName("user")
    GroupDonateUserOutput user;

    @SerializedName("created")
    long updateAt;

    public GroupDonateProjectSupportBean toGroupdonateSupportBean() {
        GroupDonateProjectSupportBean donateProjectSupportBean = new GroupDonateProjectSupportBean();
        donateProjectSupportBean.supportId = supportId;
        // user is dereferenced without a check, so an entry with no "user" object throws a
        // NullPointerException here.
        donateProjectSupportBean.user = user.toGroupDonateUserBean();
        // title and money are assigned by reference, so the new bean shares the same TextViewBean
        // objects as this output.
        donateProjectSupportBean.title = title;
        donateProjectSupportBean.money = money;
        donateProjectSupportBean.updateAt = updateAt;
        return donateProjectSupportBean;
    }
}
