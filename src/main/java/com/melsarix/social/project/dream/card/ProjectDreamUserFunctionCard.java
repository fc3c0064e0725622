/*
 * Card for one function entry, with an icon, a title and a uri. ProjectDreamUserFragment gives
 * cards of this type one of the grid's three columns.
 */
package com.melsarix.social.project.dream.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectDreamUserFunctionCard extends BaseCard {

    public String icon;
    public String title;
    public String uri;

    public ProjectDreamUserFunctionCard() {
        // card type of a dream user function entry
        cardType = 1040;
    }
}
