/*
 * Shows a BannerCard as a looping DdBanner carousel. Each BannerVH builds its own
 * FirstBannerAdapter in its constructor and registers itself as the click listener.
 * onBindViewHolder takes that adapter back from the banner, chooses between auto play and stop,
 * and hands the adapter the card's banner list. Auto play depends on both the card's banner count
 * and a provider-wide flag set through enableAutoScroll.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.card.home.BannerCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.FirstBannerAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.ToastUtils;
import com.lorbebex.library.banner.DdBanner;
import com.lorbebex.library.banner.DdBannerAdapter;

public class BannerProvider extends ItemViewProvider<BannerCard, BannerProvider.BannerVH> {

    /**
     * This flag is shared by every holder this provider binds and is read only in
     * onBindViewHolder, so a change takes effect on the next bind. It stays false until
     * enableAutoScroll sets it.
     */
    private boolean enableAutoScroll;

    public BannerProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    public void enableAutoScroll(boolean enableAutoScroll, BannerCard data) {
        // An empty banner list leaves the flag unchanged, so a request to turn auto scroll on or
        // off is ignored for that card.
        if (data.bannerBeans.isEmpty()) {
            return;
        }

        this.enableAutoScroll = enableAutoScroll;
    }


    @Override
    public void onBindViewHolder(BannerVH holder, BannerCard item) {
        // The cast holds because each BannerVH installs a FirstBannerAdapter in its constructor.
        DdBannerAdapter bannerAdapter = (FirstBannerAdapter) holder.ddBanner.getAdapter();
        // startAutoPlay() needs at least two banners and the flag set to true. Otherwise, including the flag's
        // default of false, stopAutoPlay() is called.
        boolean enableAutoScroll = !item.bannerBeans.isEmpty() && item.bannerBeans.size() >= 2;
        if (enableAutoScroll && this.enableAutoScroll) {
            holder.ddBanner.startAutoPlay();
        } else {
            holder.ddBanner.stopAutoPlay();
        }
        bannerAdapter.setData(item.bannerBeans);
    }

    @Override
    public BannerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_home_banner, parent, false);
        return new BannerVH(rootView, mOnItemClickListener);
    }

    class BannerVH extends CommonVh implements FirstBannerAdapter.OnBannerClickListener {
        @BindView(R.id.banner)
        DdBanner ddBanner;

        public BannerVH(View itemView) {
            super(itemView);
        }

        @Override
        public void onActionBannerClick(BannerBean bannerBean) {
            // A banner tap only shows a short centered toast with fixed text.
            ToastUtils.showCenteredShort("点击banner");
        }

        public BannerVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
            FirstBannerAdapter firstBannerAdapter = new FirstBannerAdapter(itemView.getContext());
            firstBannerAdapter.setOnBannerClickListener(this);
            //设置循环轮播
            ddBanner.setLoop(true);
            //设置轮播适配器
            ddBanner.setAdapter(firstBannerAdapter);
        }
    }
}
