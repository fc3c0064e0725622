/*
 * Shows a home banner carousel whose pages come from the card's list of banners, and opens a
 * tapped banner's URL through PageRouter. Each holder builds its own HomeBannerAdapter once,
 * registers itself as the click listener and starts with looping off. onBindViewHolder reuses that
 * adapter, sets looping and auto play from the list size, and then hands the list to the adapter.
 */
package com.melsarix.social.ui.adapter.providers;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.home.card.HomeBannerCard;
import com.melsarix.social.home.index.HomeBannerAdapter;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;
import com.lorbebex.library.banner.DdBanner;

public class HomeBannerCardProvider extends ItemViewProvider<HomeBannerCard, HomeBannerCardProvider.HomeBannerCardViewHolder> {

    public HomeBannerCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public HomeBannerCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View root1 = inflater.inflate(R.layout.layout_home_banner_card, root, false);
        return new HomeBannerCardViewHolder(root1, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeBannerCardViewHolder holder, HomeBannerCard card) {
        DdBanner ddBanner = holder.ddBanner;
        // The cast relies on the adapter that the holder's constructor set.
        HomeBannerAdapter ddBannerAdapter = (HomeBannerAdapter) ddBanner.getAdapter();
        // With a null list the holder keeps its earlier data, loop setting and auto play state.
        if (card.bannerBeans == null) {
            return;
        }
        // Two or more banners loop and auto play. For example, 3 banners keep cycling, while 1
        // banner stays still with auto play stopped.
        boolean isShouldLoop = !card.bannerBeans.isEmpty() && card.bannerBeans.size() >= 2;

        if (isShouldLoop) {
            ddBanner.setLoop(true);
            // In the non-looping branch setLoop is reset, so a holder looped earlier stops
            // looping as well as auto-playing.
            holder.ddBanner.startAutoPlay();
        } else {
            holder.ddBanner.stopAutoPlay();
            ddBanner.setLoop(false);
        }
        // The data is passed only after the loop mode has been set.
        ddBannerAdapter.setData(card.bannerBeans);
    }

    public class HomeBannerCardViewHolder extends CommonVh implements HomeBannerAdapter.BannerClickListener {

        @BindView(R.id.banner)
        DdBanner ddBanner;

        public HomeBannerCardViewHolder(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            // Each holder gets its own adapter, so banner lists from different cards never share
            // state.
            HomeBannerAdapter adapter = new HomeBannerAdapter(ddBanner.getContext());
            adapter.setOnBannerClickListener(this);
            ddBanner.setLoop(false);
            ddBanner.setAdapter(adapter);
        }

        @Override
        public void onActionBannerClick(String url) {
            // An empty URL does nothing. A parse failure is swallowed and opens no page.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = null;
                try {
                    uri = Uri.parse(url);
                } catch (Exception e) {
                }
                if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                    PageRouter.openUri(ddBanner.getContext(), uri);
                }
            }
        }

    }
}
