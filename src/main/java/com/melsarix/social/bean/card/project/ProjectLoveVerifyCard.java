/*
 * One verification entry: the bean constructor copies name, value, the verify and disable flags
 * and the hospital, transfer and item details from a ProjectVerifyBean.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyItemBean;

import java.util.List;

/**
 * 项目详情----信息核实 子项
 */
public class ProjectLoveVerifyCard extends BaseCard {
    /**
     * 项目标题
     */
    public String title;
    /**
     * 项目内容
     */
    public String content;

    /**
     * 类型
     */
    public String type;
    public List<String> icons;

    public String style;

    public String value;

    /**
     * title, content, type, icons and style are not filled here and stay null. bean must be
     * non-null.
     */
    public ProjectLoveVerifyCard(ProjectVerifyBean bean) {
        name = bean.name;
        value = bean.value;
        verify = bean.verify;
        item = bean.item;
        hospital = bean.hospital;
        transfer = bean.transfer;
        disable = bean.disable;
        sort = 5110;
    }

    public boolean verify;
    public boolean disable;
    public String name;
    public ProjectVerifyItemBean transfer;
    public ProjectVerifyItemBean hospital;
    public List<ProjectVerifyItemBean> item;

    /**
     * Empty entry for the caller to fill, with the same sort 5110 as the bean constructor.
     */
    public ProjectLoveVerifyCard() {
        sort = 5110;
    }

}
