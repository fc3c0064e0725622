/*
 * Support data for love projects; it adds no fields to ProjectSupportBean, only its own type.
 */
package com.melsarix.social.bean.project.support.love;

import com.melsarix.social.bean.project.support.ProjectSupportBean;

/**
 * 有心筹项目支持数据
 */

public class ProjectSupportLoveBean extends ProjectSupportBean {

    public ProjectSupportLoveBean() {
    }

}
