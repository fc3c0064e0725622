/*
 * Empty-state card for the good-news section. It records whether the viewer is the owner, and its
 * sort is set to 70 on construction.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Desc. 喜报提示（空状态）
 */

public class ProjectProveEmptyCard extends BaseCard {

    public String placeholderText = "placeholder";
    public boolean isSelf;

    public ProjectProveEmptyCard(boolean isSelf) {
        this.isSelf = isSelf;
        sort = 70;
    }
}
