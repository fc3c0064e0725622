/*
 * Template entry for publishing a project: int name, introduction and icon values plus a template
 * string.
 */
package com.melsarix.social.bean.project.publish;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目发布请求的实体类
 */

public class ProjectPublishBean extends BaseBean {

    /**
     * 项目的名称 比如一位失聪母亲的心愿
     */
    public int name;

    /**
     * 简单介绍的内容
     */
    public int introduce;


    /**
     * 项目的固定的模板  比如：medical
     */
    public String template;

    /**
     * 图片的资源 以R 开头
     */
    public int icon;


    public ProjectPublishBean() {
    }

    /**
     * Parameter order is name, template, icon, introduce, not the field order; passing introduce
     * third would set icon instead.
     */
    public ProjectPublishBean(int _name, String _template, int _icon, int _introduce) {
        name = _name;
        template = _template;
        icon = _icon;
        introduce = _introduce;
    }

}
