/*
 * Card carrying the dream user's avatar image, nickname and uuid.
 */
package com.melsarix.social.project.dream.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectDreamUserLogoCard extends BaseCard {

    public String nikeName;
    public String uuid;
    public String image;
}
