/*
 * Describes one task parsed from JSON: its version, title, type, description, button label,
 * progress as current_count out of count, and its text as an ordered list of coloured SpecialText
 * fragments.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class Task extends BaseBean {

    /**
     * version : 10.9.6
     * title : 分享项目
     * type : 3
     * desc : 分享项目至朋友圈
     * current_count : 0
     * count : 1
     * button_name : 分享
     * app_text : [{"app_text":"分享","app_text_color":"#ff0000"},{"app_text":"礼包","app_text_color":"#000000"},{"app_text":"，像首页的项目详情页的分享一样","app_text_color":"#000000"},{"app_text":"，分享完返","app_text_color":"#000000"},{"app_text":"回","app_text_color":"#ff4500"}]
     */

    public String version;
    public String title;
    public int type;
    public String desc;
    /**
     * When current_count is below count, ProjectTaskHolder.countUnfinishedTasks treats the task as
     * unfinished.
     */
    public int current_count;
    public int count;
    /**
     * Field names here match JSON keys directly, since they carry no SerializedName.
     */
    public String button_name;
    /**
     * app_text : 分享
     * app_text_color : #ff0000
     */

    @SerializedName("app_text")
    public List<SpecialText> appText;
}
