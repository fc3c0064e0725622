/*
 * Wraps a list of detail tags in a card of the score-tag type so that the tags can sit among other
 * cards.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class ProjectAppraiseDetailTagCard extends BaseCard {

    public List<ProjectAppraiseDetailTag> tags;

    public ProjectAppraiseDetailTagCard() {
        this.cardType = TYPE_PROJECT_APPRAISE_DETAIL_SCORE_TAG;
    }

    public ProjectAppraiseDetailTagCard(List<ProjectAppraiseDetailTag> tags) {
        this();
        // With null tags the field stays null, so readers must check for null. A non-null list is
        // stored as the same reference, not copied.
        if (tags == null) {
            return;
        }
        this.tags = tags;
    }
}
