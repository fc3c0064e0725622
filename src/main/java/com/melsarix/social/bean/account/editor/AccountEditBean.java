/*
 * Profile data for account editing: avatar URLs in two sizes, certification flag, hometown ids,
 * nickname, phone, signature and user id.
 */
package com.melsarix.social.bean.account.editor;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class AccountEditBean extends BaseBean {

    /**
     * 用户头像，大图
     */
    @SerializedName("avatar_large")
    public String avatarLarge;
    /**
     * 用户头像,缩略图
     */
    @SerializedName("avatar_thumb")
    public String avatarThumb;
    /**
     * 是否认证
     */
    @SerializedName("cert_status")
    public boolean certStatus;
    /**
     * 家乡
     */
    public HometownCommonBean hometown;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 电话
     */
    public String phone;
    /**
     * 个性签名
     */
    public String signature;
    /**
     * 用户id
     */
    public String uuid;

    /**
     * Kept as a String like the other values, so it must be parsed before any arithmetic.
     */
    @SerializedName("receive_address_count")
    public String receiveAddressCount;
}
