/*
 * Mutable user profile fields parsed from JSON by name, with user_id, avatar_large and
 * avatar_thumb remapped to camelCase fields.
 */
package com.melsarix.social.bean.account.user;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class UserInfoBean extends BaseBean {

    public String uuid;
    @SerializedName("user_id")
    public String userId;
    public String nickname;
    public String phone;
    @SerializedName("avatar_large")
    public String avatarLarge;
    public String email;
    public String signature;
    @SerializedName("avatar_thumb")
    public String avatarThumb;
}
