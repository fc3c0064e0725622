/*
 * Timeline header button card holding its label text and a url.
 */
package com.melsarix.social.project.detail.love.progress.card;

import com.melsarix.social.bean.card.BaseCard;

public class CommonTimelineHeaderBtCard extends BaseCard {
    public String text;

    public String url;

}
