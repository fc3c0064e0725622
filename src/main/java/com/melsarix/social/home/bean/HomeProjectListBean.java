/*
 * One page of home project item cards, with a hasMore flag.
 */
package com.melsarix.social.home.bean;

import com.melsarix.social.home.card.item.AppHomeProjectItemCard;

import java.util.List;

public class HomeProjectListBean {
    public boolean hasMore;
    public List<AppHomeProjectItemCard> projects;
}
