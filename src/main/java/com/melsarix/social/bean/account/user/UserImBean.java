/*
 * Immutable set of uuid, nickname, avatar, token and an active flag, all fixed at construction
 * with no setters.
 */
package com.melsarix.social.bean.account.user;

import com.melsarix.social.bean.BaseBean;

public class UserImBean extends BaseBean {

    public final String uuid;
    public final String nickname;
    public final String avatar;
    public final String token;
    public final boolean active;

    public UserImBean(String uuid, String nickname, String avatar, String token, boolean active) {
        this.uuid = uuid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.token = token;
        this.active = active;
    }
}
