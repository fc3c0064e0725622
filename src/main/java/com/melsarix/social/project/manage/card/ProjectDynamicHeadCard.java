/*
 * Header card for project trends, carrying the trend count and the project uuid as strings.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Desc.项目动态的头部卡片(动态数和项目uuid)
 */

public class ProjectDynamicHeadCard extends BaseCard {
    public String count;
    public String uuid;
}
