/*
 * Heading for the support tiers, sort key 12, carrying only a fixed placeholder string.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----支持方式---头部
 */
public class ProjectLoveSupportWayTitleCard extends BaseCard {

    public String s;

    public ProjectLoveSupportWayTitleCard() {
        s = "placeholder";
        sort = 12;
    }
}
