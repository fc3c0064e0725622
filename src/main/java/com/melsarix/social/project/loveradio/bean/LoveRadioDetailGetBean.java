/*
 * Gson target for the projects of a love broadcast detail. Each item's support count, prove count
 * and progress are ints, so a non-numeric value for those keys makes Gson fail the parse instead
 * of keeping the text.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 爱心广播详情
 */
public class LoveRadioDetailGetBean extends BaseBean {
    @SerializedName("projects")
    public List<DetailGetProjectItem> projects;          //项目列表

    public static class DetailGetProjectItem {
        @SerializedName("project_uuid")
        public String projectUuid;
        @SerializedName("img_url")
        public String imgUrl;          //项目图片url
        @SerializedName("title")
        public String title;                 //项目名字
        @SerializedName("support_num")
        public int supportNum;        //支持人数
        @SerializedName("prove_num")
        public int proveNum;          //证明数量
        @SerializedName("progress")
        public int progress;          //进度
    }
}
