/*
 * Persists one ImUserRealm record keyed by a String uuid, with nickname, avatar, token, an active
 * flag and creation and update times. Gson fills it from JSON, taking the two times from
 * created_at and updated_at. The times stay as the raw strings from the source; nothing here
 * parses or compares them. Public getters and setters call the realmGet$ and realmSet$ methods,
 * which touch the fields on an unmanaged object and are overridden by a managed proxy.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ImUserRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class ImUserRealm extends RealmObject implements ImUserRealmRealmProxyInterface {
    /**
     * The key is unique across the table and matches only on an exact value, so differences in
     * case or whitespace make separate rows.
     */
    @PrimaryKey
    private String uuid;
    /**
     * Gson maps created_at here; without the annotation it would expect a createdAt key.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    private String nickname;
    private String avatar;
    /**
     * Stored exactly as given, alongside the other fields; no encoding is applied here.
     */
    private String token;
    /**
     * This is a primitive, so a payload without active leaves it false rather than null.
     */
    private boolean active;

    public ImUserRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public String getToken() {
        return realmGet$token();
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
