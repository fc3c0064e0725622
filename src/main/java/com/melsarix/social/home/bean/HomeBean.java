/*
 * Describes one area of the home page as a card parsed from JSON. area names its kind, header
 * holds its list title, and list or projectList carry its items. marginBottom keeps the
 * margin_bottom value as a string. Some area names, such as nav and recommend-love-project, have
 * the same values as constants in Home3Bean.
 */
package com.melsarix.social.home.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.item.HomeCommonItemCard;

import java.util.List;

/**
 * 首页数据bean
 */

public class HomeBean extends BaseCard {

    //BANNER
    public static final String AREA_TYPE_BANNER = "banner";
    //保险推荐列表
    public static final String AREA_TYPE_INSURANCE = "insurance";
    //热门项目列表
    public static final String AREA_TYPE_RECOMMEND = "recommend";
    //众销推荐列表
    public static final String AREA_TYPE_SALE_RECOMMEND = "sale-recommend";
    //梦想推荐列表
    public static final String AREA_TYPE_DREAM_RECOMMEND = "dream-recommend";
    //暖心推荐列表
    public static final String AREA_TYPE_LOVE_RECOMMEND = "love-recommend";
    //梦想导航位
    public static final String AREA_TYPE_TAG_DREAM_NAV = "dream-nav";
    //众销导航位
    public static final String AREA_TYPE_TAG_SALE_NAV = "sale-nav";
    //导航位
    public static final String AREA_TYPE_NAV = "nav";

    public static final String AREA_TYPE_TOPIC_BANNER = "topic-banner";

    public static final String AREA_TYPE_RECOMMEND_PROJECT = "recommend-project";

    public static final String AREA_TYPE_RECOMMEND_LOVE_PROJECT = "recommend-love-project";

    public String area;
    public HomeHeaderBean header;//列表标题
    @SerializedName("margin_bottom")
    public String marginBottom;

    public List<HomeCommonItemCard> list;

    @SerializedName("project_list")
    public List<HomeProjectBean> projectList;

}
