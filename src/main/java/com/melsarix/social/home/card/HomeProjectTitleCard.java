package com.melsarix.social.home.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;

/**
 * Head of the square's mutual-help project list: icon, title and subtitle.
 */
public class HomeProjectTitleCard extends BaseCard {

    public String icon;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
}
