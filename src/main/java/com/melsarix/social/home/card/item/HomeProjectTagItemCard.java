package com.melsarix.social.home.card.item;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;

/**
 * Coloured tag of a home project card; colours are "#rrggbb" strings.
 */
public class HomeProjectTagItemCard extends BaseCard {

    public String text;
    public String color;
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("is_bold")
    public boolean isBold;

    public HomeProjectTagItemCard() {
        cardType = TYPE_HOME_PROJECT_TAG_ITEM_CARD;
    }
}
