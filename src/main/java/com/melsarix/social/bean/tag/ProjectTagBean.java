/*
 * Model for a project's tags: Gson maps template_id and template_name to the template fields, and
 * reads tags under its own name.
 */
package com.melsarix.social.bean.tag;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * @描述：设置项目标签中的model
 */
public class ProjectTagBean extends BaseBean {

    @SerializedName("template_id")
    public int templateId;//项目模板id
    @SerializedName("template_name")
    public String templateName;//模板名字
    public List<TagBean> tags;//标签

    public ProjectTagBean() {
    }
}
