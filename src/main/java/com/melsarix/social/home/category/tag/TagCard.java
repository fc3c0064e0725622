package com.melsarix.social.home.category.tag;

import com.melsarix.social.bean.card.BaseCard;

/**
 * One tab of a template's tag page: a category id (0 for the whole template) and its name.
 */
public class TagCard extends BaseCard {

    public int id;
    public String name;

    public TagCard(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
