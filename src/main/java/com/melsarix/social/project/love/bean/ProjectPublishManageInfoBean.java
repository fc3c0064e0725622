/*
 * Maps the love_info part of a response: a number, a header, a title and a list of feature items,
 * each with a step, text and icon.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectPublishManageInfoBean extends BaseBean {

    @SerializedName("love_info")
    public LoveInfo loveInfo;

    public class LoveInfo extends BaseBean {

        public String number;
        @SerializedName("love_header")
        public String loveHeader;
        public String title;
        @SerializedName("love_feature")
        public List<LoveFeature> loveFeature;
    }

    /**
     * These fields carry no SerializedName, so the JSON keys must match the field names.
     */
    public class LoveFeature extends BaseBean {
        public String step;
        public String text;
        public String icon;
    }
}
