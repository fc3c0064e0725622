/*
 * Card for a project preview holding its identity, image and text.
 */
package com.melsarix.social.project.manager.card;

import com.melsarix.social.bean.card.BaseCard;

public class ManageProjectPreviewCard extends BaseCard {

    public String template;
    public String uuid;
    public String image;
    public String name;
    public String desc;
}
