/*
 * Home banner card holding a list of common item cards. It is filled either by sharing a
 * HomeBean's list or by converting DreamItemBean entries, and equality and hashing rest on that
 * list.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.HomeBean;
import com.melsarix.social.home.bean.dream.DreamItemBean;
import com.melsarix.social.home.card.item.HomeCommonItemCard;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerCard extends BaseCard {
    public List<HomeCommonItemCard> bannerBeans;

    /**
     * sort -10 and an empty list are set first, so every constructor path ends with a non-null
     * list unless the caller passes one that is null.
     */
    public HomeBannerCard() {
        sort = -10;
        cardType = TYPE_HOME_BANNER_CARD;
        bannerBeans = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a HomeBannerCard.
        // BaseCard's own check must also pass.
        if (o == null || HomeBannerCard.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        HomeBannerCard card = (HomeBannerCard) o;

        return bannerBeans != null ? bannerBeans.equals(card.bannerBeans) : card.bannerBeans == null;

    }

    @Override
    public int hashCode() {
        // Uses only bannerBeans. Equal cards need equal lists, so equal cards still share a hash.
        return bannerBeans != null ? bannerBeans.hashCode() : 0;
    }

    public HomeBannerCard(HomeBean homeBean) {
        this();
        if (homeBean.list != null) {
            // Assigns the same list object, so later changes through either reference show up in
            // both.
            this.bannerBeans = homeBean.list;
        }
    }

    public HomeBannerCard(List<DreamItemBean> list) {
        this();
        if (list != null) {
            // Each entry's title goes into name. Three entries yield three items in the same
            // order.
            for (DreamItemBean bean :
                    list) {
                HomeCommonItemCard card = new HomeCommonItemCard();
                card.image = bean.image;
                card.name = bean.title;
                card.url = bean.url;
                bannerBeans.add(card);

            }
        }
    }
}
