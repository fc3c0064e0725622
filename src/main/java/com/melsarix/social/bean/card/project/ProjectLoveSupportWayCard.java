/*
 * One support tier on the detail page: amount, reward text and a first-in-list flag, with sort key
 * 13.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----支持方式---卡片
 */
public class ProjectLoveSupportWayCard extends BaseCard {
    /**
     * 金额
     */
    public String amount;
    /**
     * 回报内容
     */
    public String content;
    /**
     * 是否是首位
     */
    public boolean isFirst;

    public ProjectLoveSupportWayCard() {
        sort = 13;
    }
}
