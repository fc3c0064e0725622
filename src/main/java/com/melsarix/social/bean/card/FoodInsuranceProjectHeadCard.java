/*
 * Header card holding just an email string.
 */
package com.melsarix.social.bean.card;

/**
 * 食安保险
 */

public class FoodInsuranceProjectHeadCard extends BaseCard {
    public String email;

    public FoodInsuranceProjectHeadCard(String email) {
        this.email = email;
    }
}
