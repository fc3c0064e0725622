/*
 * Holds a module's image URL, description, filler items and type, which Gson maps from img_url,
 * describe_modle, filler_item and type.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleBean {
    @SerializedName("img_url")
    public String imageUrl;
    @SerializedName("describe_modle")
    public String description;
    @SerializedName("filler_item")
    public List<String> fillerItems;
    @SerializedName("type")
    public int type;
}
