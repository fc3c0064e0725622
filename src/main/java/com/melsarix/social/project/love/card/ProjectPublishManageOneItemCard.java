/*
 * Item card for one step. The icon, step and text come from a feature of the manage-info bean,
 * while the number label and the integer state are passed in separately.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.bean.ProjectPublishManageInfoBean;

public class ProjectPublishManageOneItemCard extends BaseCard {
    public String icon;
    public String no;
    public String step;
    public String text;
    public int state;

    public ProjectPublishManageOneItemCard() {
    }

    /**
     * feature must be non-null.
     */
    public ProjectPublishManageOneItemCard(ProjectPublishManageInfoBean.LoveFeature feature, String no, int state) {
        this.icon = feature.icon;
        this.no = no;
        this.step = feature.step;
        this.text = feature.text;
        this.state = state;
    }
}
