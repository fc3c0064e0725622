/*
 * Marks a head row of a card list; it carries only a fixed placeholder string and no other data.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class HomeCardHeadCard extends BaseCard {
    public String placeholder = "placeholder";
}
