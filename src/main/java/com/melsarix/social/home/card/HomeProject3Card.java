/*
 * Project summary that Gson fills from snake_case keys, including tag cards under attr_tags. The
 * constructor sets sort 60 and an empty tag list, which remains when the key is absent.
 */
package com.melsarix.social.home.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.item.HomeProjectTagItemCard;

import java.util.ArrayList;
import java.util.List;

public class HomeProject3Card extends BaseCard {
    public UserBean user;
    public String uuid;
    public String template;
    public String title;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("current_amount")
    public String currentAmount;
    @SerializedName("backer_count")
    public String backerCount;
    public String progress;
    public String detail;
    @SerializedName("porve_count")
    public String porveCount;

    @SerializedName("cover_image")
    public String frontCover;

    @SerializedName("attr_tags")
    public List<HomeProjectTagItemCard> attrTags;

    /**
     * No card type is set here, so the card keeps whatever BaseCard assigns.
     */
    public HomeProject3Card() {
        sort = 60;
        attrTags = new ArrayList<>();
    }
}
