/*
 * A single appraisal tag holding an id, a name, a count and a selected flag. Unlike its
 * neighbours, it sets no card type.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectAppraiseDetailTag extends BaseCard {
    public String id;
    public String name;
    public int number;
    public boolean selected;
}
