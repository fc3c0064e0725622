/*
 * One project item from the home data, parsed from JSON. The counts, the amounts and progress are
 * all held as strings. Several fields are read from snake_case keys through SerializedName.
 */
package com.melsarix.social.home.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.home.card.item.HomeProjectCoverItemCard;
import com.melsarix.social.home.card.item.HomeProjectTagItemCard;

import java.util.ArrayList;
import java.util.List;

public class HomeProjectBean extends BaseBean {

    public String template;
    public String uuid;
    public String detail;
    public String title;
    public UserBean user;
    /**
     * Both lists start empty, so a HomeProjectBean built with its constructor has non-null cover
     * and attrTags until something replaces them.
     */
    public List<HomeProjectCoverItemCard> cover = new ArrayList<>();
    @SerializedName("attr_tags")
    public List<HomeProjectTagItemCard> attrTags = new ArrayList<>();
    @SerializedName("backer_count")
    public String backerCount;
    @SerializedName("current_amount")
    public String currentAmount;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("porve_count")
    public String porveCount;
    public String progress;

}
