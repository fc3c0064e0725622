/*
 * Gson model of one supporter row, reading "avatar", "name", "content", "price" and "time".
 * toGroupDonateSupportBean copies each of them, field for field, into a new
 * GroupDonateSupportBean.
 */
package com.melsarix.social.ui.activity.project.group.service;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateSupportBean;

public class GroupDonateSupportSuccessItemOutput extends BaseBean {

    @SerializedName("avatar")
    String avatarUrl;

    @SerializedName("name")
    String nickname;

    @SerializedName("content")
    String content;

    /**
     * price stays a string and is copied into money without any numeric parsing.
     */
    @SerializedName("price")
    String money;

    /**
     * "time" is copied into updateAt unchanged, with no unit conversion here.
     */
    @SerializedName("time")
    long updateAt;

    public GroupDonateSupportBean toGroupDonateSupportBean() {
        GroupDonateSupportBean donateSupportBean = new GroupDonateSupportBean();
        donateSupportBean.avatarUrl = avatarUrl;
        donateSupportBean.nickname = nickname;
        donateSupportBean.money = money;
        donateSupportBean.content = content;
        donateSupportBean.updateAt = updateAt;
        return donateSupportBean;
    }
}
