/*
 * Gson target for one ranking entry on a broadcast's detail page. Every scalar, including rank,
 * counts and the liked flag, is kept as a string, and the user's nickname and thumbnail avatar sit
 * in the nested RankUserInfo.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 爱心广播详情排行bean
 */
public class LoveRadioRankBean extends BaseBean {
    @SerializedName("amount")
    public String amount;
    @SerializedName("added_love_point")
    public String addedLovePoint;
    @SerializedName("love_point")
    public String lovePoint;
    @SerializedName("rank")
    public String rank;
    @SerializedName("user_info")
    public RankUserInfo userInfo;
    @SerializedName("love_id")
    public String loveId;
    @SerializedName("like_count")
    public String likeCount;
    /**
     * Kept as text under the same key that LoveRadioZanBean reads and compares to "1".
     */
    @SerializedName("liked")
    public String liked;
    @SerializedName("message")
    public String message;

    public static class RankUserInfo {
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar_thumb")
        public String avatarThumb;
    }
}
