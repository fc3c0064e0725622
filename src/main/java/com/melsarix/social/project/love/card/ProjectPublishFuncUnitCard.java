/*
 * Holds an image URL and text for one function unit.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectPublishFuncUnitCard extends BaseCard {
    public String imgUrl;
    public String content;
}
