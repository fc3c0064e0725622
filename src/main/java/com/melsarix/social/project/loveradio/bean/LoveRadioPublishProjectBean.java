/*
 * Gson target for one project a user can pick when publishing a broadcast. checked marks the
 * selection, the project is identified by both project_id and project_uuid, and numeric fields
 * default to 0 when absent.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 可支持的项目
 */
public class LoveRadioPublishProjectBean extends BaseBean {
    @SerializedName("checked")
    public boolean checked;     //是否选择
    @SerializedName("support_num")
    public int supportNum;    //支持数量
    @SerializedName("img_url")
    public String imgUrl;    //项目图片url
    @SerializedName("prove_num")
    public int proveNum;    //证明个数
    @SerializedName("progress")
    public int progress;    //进度百分比
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("project_uuid")
    public String projectUuid;
    @SerializedName("title")
    public String title;                 //项目名字
    @SerializedName("need_nodate")
    public int needNodate;
}
