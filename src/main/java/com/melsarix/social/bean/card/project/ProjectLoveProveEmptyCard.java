/*
 * Shows the progress section with no entries, remembering whether the viewer owns the project; it
 * shares sort 70 with ProjectLoveProveCard.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----进展没数据
 */
public class ProjectLoveProveEmptyCard extends BaseCard {
    /**
     * 占位
     */
    public String s;
    /**
     * 是否是主人
     */
    public boolean isSelf;

    public ProjectLoveProveEmptyCard(boolean isSelf) {
        s = "placeholder";
        this.isSelf = isSelf;
        sort = 70;
    }
}
