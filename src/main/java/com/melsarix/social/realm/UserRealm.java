/*
 * Stores one user profile as a Realm object keyed by a String uuid, holding user id, phone,
 * nickname and two avatar strings. Gson can fill it from JSON, where user_id and avatar_thumb map
 * through annotations, or it can be built from a UserInfoResultBean. AccountRealm links to it
 * through its user field. Accessors forward to realmGet$ and realmSet$ methods, which read the
 * fields on an unmanaged object and are overridden by a managed proxy.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserInfoResultBean;

import io.realm.RealmObject;
import io.realm.UserRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class UserRealm extends RealmObject implements UserRealmRealmProxyInterface {

    @PrimaryKey
    private String uuid;
    @SerializedName("user_id")
    private String userId;
    private String phone;
    private String nickname;
    private String avatar;
    /**
     * Gson reads this from avatar_thumb; avatar itself has no annotation and comes from the avatar
     * key.
     */
    @SerializedName("avatar_thumb")
    private String avatarThumb;

    public String getAvatar() {
        return realmGet$avatar();
    }

    public String getAvatarThumb() {
        return realmGet$avatarThumb();
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setAvatarThumb(String avatarThumb) {
        realmSet$avatarThumb(avatarThumb);
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public UserRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies fields from the bean's nested attr object through the setters, after the same proxy
     * check as the no-argument constructor. The large avatar goes into avatar: a bean whose
     * attr.avatarLarge is big.png and attr.avatarThumb is small.png gives getAvatar() big.png and
     * getAvatarThumb() small.png. If the bean or its attr is null, every field, uuid included,
     * stays null.
     */
    public UserRealm(UserInfoResultBean attr) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (attr != null && attr.attr != null) {
            setUuid(attr.attr.uuid);
            setUserId(attr.attr.userId);
            setPhone(attr.attr.phone);
            setNickname(attr.attr.nickname);
            setAvatar(attr.attr.avatarLarge);
            setAvatarThumb(attr.attr.avatarThumb);
        }
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$avatarThumb() {
        return avatarThumb;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$avatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
