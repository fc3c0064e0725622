/*
 * Header card with title, number and loveHeader, left empty or copied from a manage-info bean.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.bean.ProjectPublishManageInfoBean;

public class ProjectPublishManageOneHeadCard extends BaseCard {
    public ProjectPublishManageOneHeadCard() {
    }

    /**
     * bean and its loveInfo must be non-null, otherwise a NullPointerException is thrown.
     */
    public ProjectPublishManageOneHeadCard(ProjectPublishManageInfoBean bean) {
        this.title = bean.loveInfo.title;
        this.number = bean.loveInfo.number;
        this.loveHeader = bean.loveInfo.loveHeader;
    }

    public String loveHeader;
    public String title;
    public String number;
}
