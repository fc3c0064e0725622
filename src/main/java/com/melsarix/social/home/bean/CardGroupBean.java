package com.melsarix.social.home.bean;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * 卡片分组
 */

public class CardGroupBean {

    //一层楼
    public List<BaseCard> firstCards;
    //二层楼
    public List<BaseCard> secondCards;

}
