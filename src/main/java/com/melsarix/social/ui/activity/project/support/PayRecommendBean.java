/*
 * Gson model for one recommendation entry. Each public String field is filled from the JSON key
 * named in its @SerializedName, so renaming a field is harmless but changing an annotation value
 * breaks parsing. Even money and picked arrive as text.
 */
package com.melsarix.social.ui.activity.project.support;

import com.google.gson.annotations.SerializedName;

import com.melsarix.social.bean.BaseBean;

public class PayRecommendBean extends BaseBean {

    @SerializedName("describe")
    public String describe;
    @SerializedName("title")
    public String title;
    @SerializedName("enroll")
    public String enroll;
    @SerializedName("name")
    public String name;
    @SerializedName("tag_url")
    public String tagUrl;
    @SerializedName("money")
    public String money;
    @SerializedName("picked")
    public String picked;
}
