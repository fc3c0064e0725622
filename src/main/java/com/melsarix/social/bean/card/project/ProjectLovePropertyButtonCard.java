/*
 * Button card for the property section, shown or hidden by isDisplay, sort key 5129.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情---财产信息按钮
 */
public class ProjectLovePropertyButtonCard extends BaseCard {
    /**
     * 是否显示
     */
    public boolean isDisplay;

    public ProjectLovePropertyButtonCard() {
        sort = 5129;
    }
}
