/*
 * Gson target for the love point ranking. rankList holds the ranked users, and own holds the
 * current user's entry, which adds a rank, a hint text and an in_list flag.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 爱心广播排行bean
 */
public class LoveRadioLovePointBean extends BaseBean {
    @SerializedName("rank_list")
    public List<RankItem> rankList;
    @SerializedName("own")
    public OwnRankItem own;

    /**
     * Unlike RankItem, rank and love point arrive here as strings. LoveRadioResponseBean carries
     * this same type as ownBean.
     */
    public static class OwnRankItem {
        @SerializedName("rank")
        public String rank;
        @SerializedName("name")
        public String name;
        @SerializedName("love_point")
        public String lovePoint;
        @SerializedName("hint_text")
        public String hintText;
        @SerializedName("in_list")
        public boolean inList;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("signature")
        public String signature;
    }

    public static class RankItem {
        @SerializedName("name")
        public String name;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("love_point")
        public int lovePoint;
        @SerializedName("add_love_point")
        public int addLovePoint;
        @SerializedName("signature")
        public String signature;
    }
}
