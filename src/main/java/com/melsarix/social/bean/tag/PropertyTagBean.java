/*
 * Model for a property's tags, mapped by Gson: property_id to propertyId, property_name to
 * propertyName, and tags under its own name.
 */
package com.melsarix.social.bean.tag;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * @描述：设置项目标签中的model
 */
public class PropertyTagBean extends BaseBean {

    public PropertyTagBean() {
    }

    @SerializedName("property_id")
    public int propertyId;//属性id
    @SerializedName("property_name")
    public String propertyName;//属性名字
    public List<TagBean> tags;//标签
}
