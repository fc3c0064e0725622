/*
 * Holds one love-ranking entry: score, ranking, friend count and love points as strings, plus the
 * user's profile, used both as list rows and as the self entry.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

public class ProjectLoveNoticeBean extends BaseBean {

    public String score;
    public String ranking;

    @SerializedName("friend_count")
    public String friendCount;

    @SerializedName("love_point")
    public String lovePoint;

    @SerializedName("user_info")
    public UserBean userInfo;
}
