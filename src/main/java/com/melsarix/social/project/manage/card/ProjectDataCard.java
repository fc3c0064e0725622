/*
 * Holds project-management statistics, namely help, forward and exposure counts and days left, all
 * as strings.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目管理数据的卡片
 */

public class ProjectDataCard extends BaseCard {
    public String helpCount;
    public String forwardCount;
    public String exposureCount;
    public String leftDays;
}
