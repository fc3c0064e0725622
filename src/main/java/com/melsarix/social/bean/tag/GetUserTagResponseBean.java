/*
 * Response model for fetching a user's tags, filled by Gson: has_set maps to hasSet, default_tags
 * to defaultTags, and tags by its own field name.
 */
package com.melsarix.social.bean.tag;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * @描述：返回获取用户标签信息
 */
public class GetUserTagResponseBean extends BaseBean {

    public GetUserTagResponseBean() {
    }

    @SerializedName("has_set")
    public boolean hasSet;

    @SerializedName("default_tags")
    public List<TagBean> defaultTags;

    public List<TagBean> tags;
}
