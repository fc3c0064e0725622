/*
 * Splits home cards into a top list and a bottom list.
 */
package com.melsarix.social.home.bean;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class HomeCardsBean {
    public List<BaseCard> topCards;
    public List<BaseCard> bottomCards;
}
