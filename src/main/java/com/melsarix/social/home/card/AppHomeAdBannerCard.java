/*
 * Carousel ad card that holds a list of ad item cards. Both constructors set its card type, and
 * samples builds a preset instance.
 */
package com.melsarix.social.home.card;

import android.annotation.SuppressLint;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.item.AppHomeAdItemCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播广告banner
 */
@SuppressLint("ParcelCreator")
public class AppHomeAdBannerCard extends BaseCard {
    public List<AppHomeAdItemCard> appHomeAdItemCards;

    public AppHomeAdBannerCard() {
        cardType = TYPE_APP_HOME_AD_BANNER_CARD;
    }

    /**
     * Chains to the no-argument constructor first so the card type is set. The list is stored as
     * given, not copied.
     */
    public AppHomeAdBannerCard(List<AppHomeAdItemCard> appHomeAdItemCards) {
        this();
        this.appHomeAdItemCards = appHomeAdItemCards;
    }

    /**
     * Returns a banner with one fixed item built from literal strings. The list's capacity is
     * larger than what it holds.
     */
    public static AppHomeAdBannerCard samples() {
        List<AppHomeAdItemCard> appHomeAdItemCards = new ArrayList<>(2);
        AppHomeAdItemCard itemCard;

        itemCard = new AppHomeAdItemCard("筹款翻倍秘籍", "快速掌握", "https://m2.fundraise.example/project/publish/strategy_v7.html?cc=app");
        appHomeAdItemCards.add(itemCard);
        
        return new AppHomeAdBannerCard(appHomeAdItemCards);
    }
}
