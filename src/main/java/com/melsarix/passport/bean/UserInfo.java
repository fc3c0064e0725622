/*
 * Gson-mapped user profile; nickname and avatar have no @SerializedName, so they bind to JSON keys
 * spelled exactly like the field names.
 */
package com.melsarix.passport.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("uuid")
    public String uuid;

    /**
     * 昵称
     */
    public String nickname;

    @SerializedName("phone")
    public String phone;

    public String avatar;

    @SerializedName("avatar_thumb")
    public String avatarThumb;
}
