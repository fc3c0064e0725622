/*
 * Display data for one row in the sold-user card list; bottomMargin defaults to 1, the other
 * fields to Java defaults.
 */
package com.melsarix.social.project.sold.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectSoldUserItemCard extends BaseCard {
    public int bottomMargin = 1;
    public boolean next;
    public String icon;
    public String title;
    public String subtitle;
}
