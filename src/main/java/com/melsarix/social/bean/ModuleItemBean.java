/*
 * Gson target for a module item: an image URL, a description read from JSON key describe_modle, a
 * numeric type and a list of filler strings.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 子模块的图片地址
 */
public class ModuleItemBean {
    /**
     * describe_modle : 在列队中的描述说明，超行的部分使用（...）展示
     * filler_item : ["11","22","33"]
     */

    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("describe_modle")
    public String description;
    @SerializedName("type")
    public int type;
    /**
     * Stays null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("filler_item")
    public List<String> fillerItems;
}
