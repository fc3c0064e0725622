/*
 * Recommend section card built from a DreamGetBean. The header's title and more link are copied
 * into the card's own header, and each item becomes a DreamRecommendItemCard in list.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.HomeHeaderBean;
import com.melsarix.social.home.bean.dream.DreamGetBean;
import com.melsarix.social.home.bean.dream.DreamItemBean;

import java.util.ArrayList;
import java.util.List;

public class DreamRecommendCard extends BaseCard {

    public HomeHeaderBean header;
    public List<BaseCard> list;
    public static final int SPAN_SIZE = 2;

    /**
     * header and list start non-null, so a bean missing either one still yields an empty header
     * and an empty list.
     */
    public DreamRecommendCard() {
        cardType = TYPE_DREAM_RECOMMEND_CARD;
        list = new ArrayList<>();
        header = new HomeHeaderBean();
    }

    /**
     * bean itself must be non-null. Its header fields are copied one by one, not shared.
     */
    public DreamRecommendCard(DreamGetBean bean) {
        this();

        if (bean.header != null) {
            this.header.title = bean.header.title;
            this.header.more = bean.header.more;
        }

        if (bean.list != null) {
            for (DreamItemBean item : bean.list) {
                DreamRecommendItemCard card = new DreamRecommendItemCard(item);
                list.add(card);
            }
        }
    }
}
