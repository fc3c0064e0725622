/*
 * Shows a home-page banner that pages through a card's ads in an UltraViewPager.
 * onCreateViewHolder uses the two-argument AppHomeAdBannerVH constructor, which sets up the pager
 * and installs an AdPagerAdapter once. Each later bind reuses that adapter: it swaps in the card's
 * ads, then turns looping, auto scroll and the page indicator on or off depending on how many ads
 * there are.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.home.card.AppHomeAdBannerCard;
import com.melsarix.social.ui.adapter.AdPagerAdapter;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.DisplayUtils;
import com.tmall.ultraviewpager.UltraViewPager;

public class AppHomeAdBannerProvider extends ItemViewProvider<AppHomeAdBannerCard, AppHomeAdBannerProvider.AppHomeAdBannerVH> {
    public AppHomeAdBannerProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AppHomeAdBannerProvider.AppHomeAdBannerVH vh, final AppHomeAdBannerCard card) {
        vh.bind(card);
    }

    @Override
    public AppHomeAdBannerProvider.AppHomeAdBannerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AppHomeAdBannerProvider.AppHomeAdBannerVH(inflater.inflate(R.layout.item_app_home_ad_banner, parent, false), mOnItemClickListener);
    }

    public static class AppHomeAdBannerVH extends CommonVh<AppHomeAdBannerCard> {

        @BindView(R.id.ultra_viewpager)
        public UltraViewPager vPager;

        public AppHomeAdBannerVH(View itemView) {
            super(itemView);
        }

        /**
         * vPager is used as soon as super returns, so the super constructor must already have
         * filled the bound fields. Of the two constructors, only this one installs the
         * AdPagerAdapter that bind casts and reuses.
         */
        public AppHomeAdBannerVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            vPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            vPager.setAdapter(new AdPagerAdapter());
            vPager.setAutoMeasureHeight(true);

        }

        @Override
        public void bind(AppHomeAdBannerCard card) {
            super.bind(card);
            // The old ads are cleared first, so a recycled holder never shows pages from its
            // previous card. With a null or empty list the pager ends up empty, and the loop,
            // scroll and indicator settings from an earlier bind stay as they were.
            AdPagerAdapter adapter = (AdPagerAdapter) vPager.getAdapter();
            adapter.clearAds();
            if (!CollectionUtil.isNullOrEmpty(card.appHomeAdItemCards)) {
                adapter.addAds(card.appHomeAdItemCards);
                // Two or more ads get a white indicator at the bottom centre, an endless loop and
                // auto scroll with an interval of 3000. A single ad turns all three off, so its
                // lone page stays still.
                if (card.appHomeAdItemCards.size() > 1) {
                    vPager.initIndicator()
                            .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                            .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                            .setFocusColor(Color.WHITE)
                            .setStrokeColor(Color.WHITE)
                            .setStrokeWidth(DisplayUtils.dp2px(1.0F))
                            .setIndicatorPadding(DisplayUtils.dp2px(5.0F))
                            .setMargin(0, 0, 0, DisplayUtils.dp2px(3.0F))
                            .setRadius(DisplayUtils.dp2px(3.0F))
                            .build();
                    vPager.setInfiniteLoop(true);
                    vPager.setAutoScroll(3000);
                } else {
                    vPager.setInfiniteLoop(false);
                    vPager.disableAutoScroll();
                    vPager.disableIndicator();
                }
            }
            // The change is reported to the adapter that the inner ViewPager holds, so its pages
            // are rebuilt from the updated ad list.
            vPager.getViewPager().getAdapter().notifyDataSetChanged();
        }

    }

}
