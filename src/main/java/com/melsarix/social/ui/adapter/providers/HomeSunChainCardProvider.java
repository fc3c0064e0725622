/*
 * Supplies one shared holder whose item view comes from an externally set HomeSunChainCardView
 * rather than from an inflated layout. setSunChainView has to be called before the first
 * onCreateViewHolder; until then that method returns null. Once the first holder exists, every
 * later request gets that same instance. onBindViewHolder changes nothing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.bean.card.HomeSunChainChildCard;
import com.melsarix.social.home.HomeSunChainCardView;
import com.melsarix.social.ui.adapter.CardAdapter;

public class HomeSunChainCardProvider extends ItemViewProvider<HomeSunChainChildCard, HomeSunChainCardProvider.HomeSunChainVH> {

    /**
     * holder is created once from the sun chain view and returned for every later request.
     */
    private HomeSunChainVH holder;
    /**
     * Replacing this view after the holder exists has no effect, because the cached holder is
     * returned first.
     */
    private HomeSunChainCardView sunChainView;

    public HomeSunChainCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeSunChainVH holder, HomeSunChainChildCard card) {
    }

    public void setSunChainView(HomeSunChainCardView sunChainView) {
        this.sunChainView = sunChainView;
    }

    @Override
    public HomeSunChainVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (null != holder) {
            return holder;
        }
        if (null != sunChainView) {
            holder = new HomeSunChainVH(sunChainView.getRootView());
            return holder;
        } else {
            return null;
        }
    }

    public class HomeSunChainVH extends RecyclerView.ViewHolder {
        public HomeSunChainVH(View itemView) {
            super(itemView);
            if (itemView == sunChainView.getRootView()) {
            }
        }
    }
}
