/*
 * Card with one string field, which the constructor sets to a fixed text.
 */
package com.melsarix.social.bean.card;

public class LeukemiaSchemeCard extends BaseCard {
    public String s;
    public LeukemiaSchemeCard() {
        s="placeholder";
    }
}
