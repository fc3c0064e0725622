/*
 * Gson model of app configuration returned as one object; each field maps to a snake_case key, and
 * the list and object fields reuse ModuleItemBean and ClueHeadImgBean.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigBean extends BaseBean {
    /*启动屏图片*/
    @SerializedName("loading_img")
    public String loadingImg;
    //在线客服悬浮按钮是否显示
    @SerializedName("is_show_float_customer")
    public boolean isShowFloatCustomer;
    //首页滚动广播
    @SerializedName("broadcase_info")
    public List<ModuleItemBean> broadcaseInfo;
    /*启动页选项卡*/
    @SerializedName("launch_icon_info")
    public int launchIconInfo;
    /*活动*/
    @SerializedName("activity_info")
    public ModuleItemBean activityInfo;
    /*解忧激活弹框图片*/
    @SerializedName("clue_popup_img")
    public String cluePopupImg;
    /*解忧礼包按钮引导*/
    @SerializedName("clue_headimg")
    public List<ClueHeadImgBean> clueHeadimg;

    @SerializedName("patient_talk")
    public List<String> patientTalk;
}
