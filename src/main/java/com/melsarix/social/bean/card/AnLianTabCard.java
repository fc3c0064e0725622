package com.melsarix.social.bean.card;

/**
 * Two-way tab of the insurance page (has / has no social security) with its label; empty texts
 * keep the layout's own labels.
 */
public class AnLianTabCard extends BaseCard {
    public boolean isHasSecurity;
    public String tab1;
    public String tab2;
    public String lable;

    public AnLianTabCard() {
    }
}
