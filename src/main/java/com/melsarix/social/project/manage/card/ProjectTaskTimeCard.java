/*
 * Card holding the fields shijian and desc, both as plain strings.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectTaskTimeCard extends BaseCard {
    public String shijian;
    public String desc;
}
