/*
 * Navigation entry card holding a label, an image and a link.
 */
package com.melsarix.social.project.manager.card;

import com.melsarix.social.bean.card.BaseCard;

public class ManageNavigationItemCard extends BaseCard {

    public String name;
    public String image;
    public String url;
}
