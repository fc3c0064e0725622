/*
 * Placeholder card for a deleted project on the detail page, with sort key 1.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情---已删除
 */
public class ProjectLoveDeleteCard extends BaseCard {
    /**
     * 占位
     */
    public String placeholder;

    public ProjectLoveDeleteCard() {
        sort = 1;
    }
}
