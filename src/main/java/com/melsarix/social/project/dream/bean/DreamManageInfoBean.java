/*
 * Gson model for the dream management response. It holds the user's avatar thumbnail, nickname and
 * uuid, plus a list of icon entries, each with a title, an image URL and a redirect target, all
 * mapped from snake_case JSON keys by SerializedName.
 */
package com.melsarix.social.project.dream.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class DreamManageInfoBean extends BaseBean {

    @SerializedName("user")
    public UserInfo user;

    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("icons")
    public List<Icon> icons;

    public static class UserInfo {

        @SerializedName("avatar_thumb")
        public String avatarThumb;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("uuid")
        public String uuid;
    }

    public static class Icon {

        @SerializedName("title")
        public String title;

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("redirect_app")
        public String redirectApp;
    }
}
