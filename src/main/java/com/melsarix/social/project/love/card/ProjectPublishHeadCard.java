/*
 * Holds a title and subtitle for the publish page header.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectPublishHeadCard extends BaseCard {
    public String title;
    public String subtitle;
}
