/*
 * Describes one area of the square home page, as parsed from JSON. area names the kind of area,
 * and the field that matches that kind carries its content. LOVE_RECOMMEND_HEADER is also the JSON
 * key for recommendlLoveHeader, so changing that constant's value also changes which key is
 * parsed. The e_insurance and project_list keys are mapped onto camel-case fields through
 * SerializedName.
 */
package com.melsarix.social.home.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.HomeEInsuranceCard;
import com.melsarix.social.bean.card.HomeHuZhuCard;
import com.melsarix.social.bean.card.HomeSunChainCard;
import com.melsarix.social.home.card.HomeBroadcastCard;
import com.melsarix.social.home.card.HomeMenuCard;
import com.melsarix.social.home.card.HomeProject3Card;
import com.melsarix.social.home.card.HomeProjectTitleCard;

import java.util.List;

public class Home3Bean extends BaseBean {

    //广场导航位
    public static final String AREA_TYPE_NAV = "nav";

    //广场显示层级
    public static final String AREA_TYPE_CARDS = "cards";

    //广场广播区
    public static final String AREA_TYPE_BROADCAST = "broadcast";

    //E保险
    public static final String AREA_TYPE_E_INSURANCE = "e_insurance";

    //广场互助
    public static final String AREA_TYPE_HUZHU = "huzhu";

    //广场暖心项目(详情)
    public static final String AREA_TYPE_RECOMMEND = "recommend-love-project";

    //广场暖心项目标题
    public static final String LOVE_RECOMMEND_HEADER = "recommend-love-header";

    public String area;
    public int weight;

    //广场导航位
    public List<HomeMenuCard> nav;
    //广场显示层级
    public HomeSunChainCard cards;
    //广场广播区
    public HomeBroadcastCard broadcast;
    //E保险
    @SerializedName("e_insurance")
    public HomeEInsuranceCard eInsurance;
    //广场互助
    public HomeHuZhuCard huzhu;
    //广场互助项目(详情)
    @SerializedName("project_list")
    public List<HomeProject3Card> projectList;
    //广场互助项目标题
    @SerializedName(LOVE_RECOMMEND_HEADER)
    public HomeProjectTitleCard recommendlLoveHeader;
}
