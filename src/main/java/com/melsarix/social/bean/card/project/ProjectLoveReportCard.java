/*
 * Report entry at the bottom of the detail page, sort key 99.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----底部 举报
 */
public class ProjectLoveReportCard extends BaseCard {
    /**
     * Set to a fixed placeholder text by the constructor.
     */
    public String placeholder;

    public ProjectLoveReportCard() {
        placeholder = "placeholder";
        sort = 99;
    }
}
