/*
 * Maps the love_text part of a publish-management response: a title, a help_user_amount text and a
 * list of features, each with a text and an icon.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectPublishManageBean extends BaseBean {

    @SerializedName("love_text")
    public LoveText loveText;

    public static class LoveText {
        @SerializedName("title")
        public String title;
        /**
         * The amount arrives as a string and is kept as text.
         */
        @SerializedName("help_user_amount")
        public String helpUserAmount;
        @SerializedName("love_feature")
        public List<LoveFeatureItem> loveFeature;


        public static class LoveFeatureItem {
            @SerializedName("text")
            public String text;
            @SerializedName("icon")
            public String icon;
        }
    }
}
