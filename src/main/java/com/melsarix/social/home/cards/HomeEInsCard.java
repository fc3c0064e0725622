/*
 * Card model with an area, a weight and an e_insurance entry without fields.
 */
package com.melsarix.social.home.cards;

import com.melsarix.social.bean.card.BaseCard;

public class HomeEInsCard extends BaseCard{

    public String area;
    public EInsuranceEntry e_insurance;
    public int weight;

    public static class EInsuranceEntry {




    }
}
