/*
 * Credit-boost card holding a label, a completion flag, the project uuid and a version number for
 * tracking changes.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Desc.增信卡片
 */

public class ProjectManageAddCreditCard extends BaseCard {
    public String title;//左侧部分描述
    public boolean isCompleted;//是否完成
    public String projectUUId;
    public int propertyVersion;//用于记录版本
}
