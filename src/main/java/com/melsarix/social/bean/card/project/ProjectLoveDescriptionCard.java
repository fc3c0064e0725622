/*
 * Holds the project description text for the detail page, with sort key 20.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveBean;

/**
 * 项目详情----项目说明
 */
public class ProjectLoveDescriptionCard extends BaseCard {
    /**
     * 内容
     */
    public String description;
    /**
     * 地址
     */
    public String url;

    public ProjectLoveDescriptionCard(ProjectLoveBean bean) {
        // Reads the bean's detail field, not description. url is left null.
        description = bean.detail;
        sort = 20;
    }

}
