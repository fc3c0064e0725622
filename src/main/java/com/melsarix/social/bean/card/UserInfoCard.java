/*
 * Basic user card whose fields can be filled from arguments, from a UserBean, or by Gson.
 */
package com.melsarix.social.bean.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserBean;

/**
 * 用户基本信息卡片
 */
public class UserInfoCard extends BaseCard {
    public String uuid;
    public String userId;
    public String nickname;
    public String phone;
    public String email;
    /**
     * Gson fills this from the JSON key avatar_thumb; the other fields use their Java names.
     */
    @SerializedName("avatar_thumb")
    public String avatarThumb;

    public String signature;

    /**
     * userId, email and signature stay null with this constructor.
     */
    public UserInfoCard(String uuid, String nickname, String phone, String avatarThumb, String uri) {
        this.uuid = uuid;
        this.nickname = nickname;
        this.phone = phone;
        this.avatarThumb = avatarThumb;
        this.uri = uri;
    }

    public UserInfoCard() {
    }

    /**
     * Copies seven user fields plus uri; userBean must not be null.
     */
    public UserInfoCard(UserBean userBean, String uri) {
        this.uuid = userBean.uuid;
        this.userId = userBean.userId;
        this.nickname = userBean.nickname;
        this.phone = userBean.phone;
        this.avatarThumb = userBean.avatarThumb;
        this.uri = uri;

        this.signature = userBean.signature;
        this.email = userBean.email;

    }
}
