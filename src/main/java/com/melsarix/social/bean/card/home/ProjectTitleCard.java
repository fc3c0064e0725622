/*
 * Marks a project title row; the card carries no data of its own beyond a fixed placeholder
 * string.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectTitleCard extends BaseCard {
    public String placeholder = "placeholder";
}
