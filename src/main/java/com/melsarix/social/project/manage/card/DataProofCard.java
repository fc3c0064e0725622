/*
 * Holds a data-proof card's project uuid, title, state and category id as fields.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 资料证明
 */

public class DataProofCard extends BaseCard {
    public String projectUUId;
    public String title;// 资料证明标题

    public int state; // 状态

    public int categoryId;  // 资料分类
}
