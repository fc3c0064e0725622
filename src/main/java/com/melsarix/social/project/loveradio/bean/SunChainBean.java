/*
 * Gson target for one trade's detail. It holds the love value, amount, creation time and project
 * name, plus a list of state strings and a list of detail entries that each pair text content with
 * its created value.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class SunChainBean extends BaseBean {
    @SerializedName("love_value")
    public String loveValue;
    @SerializedName("amount")
    public String amount;
    @SerializedName("created")
    public String created;
    @SerializedName("project_name")
    public String projectName;
    @SerializedName("state_list")
    public List<String> stateList;                     //状态数据
    @SerializedName("detail_list")
    public List<SunChainDetailItem> detailList;            //详情数据

    public static class SunChainDetailItem{
        @SerializedName("content")
        public String content;
        @SerializedName("created")
        public String created;
    }
}
