/*
 * Card holding a project's template, uuid and dynamic count.
 */
package com.melsarix.social.project.manager.card;

import com.melsarix.social.bean.card.BaseCard;

public class ManageProjectDynamicCard extends BaseCard {

    public String template;
    public String count;
    public String uuid;
}
