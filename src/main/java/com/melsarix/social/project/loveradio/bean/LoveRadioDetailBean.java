/*
 * Gson target for a love broadcast detail response. It carries the region both as ids and as
 * names, the money and project count as strings, and a list of DetailProjectItem entries, one per
 * project shown.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 爱心广播详情
 */
public class LoveRadioDetailBean extends BaseBean {
    @SerializedName("single_money")
    public String singleMoney;         //一人支持多少钱
    @SerializedName("wish")
    public String wish;
    @SerializedName("count")
    public String count;            //项目数量
    @SerializedName("amount")
    public String amount;           //可使用的金额
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("province_name")
    public String provinceName;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("project_list")
    public List<DetailProjectItem> projectList;          //项目列表

    /**
     * Every field here, counts and progress included, is read as a string, whereas
     * DetailGetProjectItem reads the same kinds of values as ints.
     */
    public static class DetailProjectItem {
        @SerializedName("uuid")
        public String uuid;
        @SerializedName("front_cover")
        public String frontCover;          //项目图片url
        @SerializedName("name")
        public String name;                 //项目名字
        @SerializedName("support_count")
        public String supportCount;        //支持人数
        @SerializedName("prove_count")
        public String proveCount;          //证明数量
        @SerializedName("progress")
        public String progress;          //进度
    }
}
