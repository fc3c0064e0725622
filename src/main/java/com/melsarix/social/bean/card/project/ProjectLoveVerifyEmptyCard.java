/*
 * Shown when the verification section has no content; sort key 51, the same as
 * ProjectLoveVolunteerCard.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----信息核实--没内容
 */
public class ProjectLoveVerifyEmptyCard extends BaseCard {

    public String placeholder;

    public ProjectLoveVerifyEmptyCard() {
        placeholder = "placeholder";
        sort = 51;
    }
}
