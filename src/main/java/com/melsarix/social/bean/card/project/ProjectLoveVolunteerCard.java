/*
 * Volunteer section card holding only a placeholder string, sort key 51.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----志愿者
 */
public class ProjectLoveVolunteerCard extends BaseCard {

    public String s;

    public ProjectLoveVolunteerCard() {
        s = "placeholder";
        sort = 51;
    }
}
