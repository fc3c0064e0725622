/*
 * Holds an icon, a background, a title, a subtitle and an integer loveType for one publish item.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectPublishItemCard extends BaseCard {
    public int icon;
    public int background;
    public String title;
    public String subTitle;
    public int loveType;
}
