package com.melsarix.social.home.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Dream project card with an introduction and a single cover.
 * cardType: 10182
 */
public class HomeProjectDream2Card extends BaseCard {
    public UserBean user;
    public String uuid;
    public String template;
    public String title;
    public String detail;
    @SerializedName("current_amount")
    public String currentAmount;
    @SerializedName("backer_count")
    public String backerCount;
    public List<BaseCard> cover;
    @SerializedName("attr_tags")
    public List<BaseCard> attrTags;

    public HomeProjectDream2Card() {
        cardType = TYPE_HOME_PROJECT_DREAM2_CARD;
        cover = new ArrayList<>();
        attrTags = new ArrayList<>();
    }
}
