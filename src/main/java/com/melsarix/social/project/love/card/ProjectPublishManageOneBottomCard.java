/*
 * Holds a text and a phone number for the bottom section.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectPublishManageOneBottomCard extends BaseCard {

    public String content;
    public String phone;
}
