/*
 * Carries the final content string for a project's end, fixed at construction.
 */
package com.melsarix.social.bean.project;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目结束时信息bean
 */

public class ProjectEndPostBean extends BaseBean {
    public final String content ;
    public ProjectEndPostBean(String content){
        this.content=content;
    }
}
