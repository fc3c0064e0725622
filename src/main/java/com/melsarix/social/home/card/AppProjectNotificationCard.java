/*
 * Project notice card that Gson fills with the sender, content, link, kind and read flag.
 * support() tells support notices apart, and NoticeReadPostBean carries the kind and notice_id
 * pair that names one notice.
 */
package com.melsarix.social.home.card;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目客服端公告
 */
@SuppressLint("ParcelCreator")
public class AppProjectNotificationCard extends BaseCard {

    public User user;
    public String content;
    public String timestamp;
    public String url;
    public String kind;
    public String notice_id;
    public String comment;
    /**
     * Filled from the JSON "read" key, and stays false when that key is absent.
     */
    @SerializedName("read")
    public boolean hasRead = false;

    public AppProjectNotificationCard() {
        cardType = TYPE_APP_PROJECT_NOTIFICATION_CARD;
    }

    /**
     * Puts the constant on the left, so a null kind returns false instead of throwing.
     */
    public boolean support(){
        return "support".equals(kind);
    }

    public static class User extends BaseBean {

        public String avatar;
        public String nickname;

        /**
         * Maps an empty string to null, so callers check only one value for a missing avatar.
         */
        public String getAvatar() {
            return TextUtils.isEmpty(avatar) ? null : avatar;
        }
    }

    public static class NoticeReadPostBean extends BaseBean {

        public String kind;
        public String notice_id;

        public NoticeReadPostBean(String kind, String notice_id) {
            this.kind = kind;
            this.notice_id = notice_id;
        }

    }
}
