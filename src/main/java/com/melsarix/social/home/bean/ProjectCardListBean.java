/*
 * A list of home project item cards with a hasMore flag beside it.
 */
package com.melsarix.social.home.bean;

import com.melsarix.social.home.card.item.AppHomeProjectItemCard;

import java.util.List;

/**
 * 项目列表名单
 */

public class ProjectCardListBean {

    public List<AppHomeProjectItemCard> cards;

    public boolean hasMore;

}
