/*
 * Pairs a nickname with comment content and supplies a display nickname that falls back to a
 * string resource.
 */
package com.melsarix.social.bean.account.spell;

import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.ui.Application;

public class CommentBean extends BaseBean {

    //用户昵称
    public String nickname;

    //评论信息
    public String content;

    public CommentBean(String nickname, String content) {
        this.nickname = nickname;
        this.content = content;
    }

    /**
     * Null and empty nicknames both return default_nickname, which needs the Application instance
     * to exist.
     */
    public String getNonEmptyNickname() {
        return TextUtils.isEmpty(nickname) ? Application.getInstance().getString(R.string.default_nickname) : nickname;
    }
}
