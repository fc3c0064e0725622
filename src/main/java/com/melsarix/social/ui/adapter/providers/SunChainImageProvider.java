/*
 * Displays one image card. The holder is created without a click listener, and binding loads the
 * card's image url into its ImageView through ImageLoader, using the banner default image as both
 * placeholder and error image.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.project.loveradio.card.SunChainImageCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContextHolder;

/**
 * SunChain 插图
 */
public class SunChainImageProvider extends ItemViewProvider<SunChainImageCard, SunChainImageProvider.ChainImageVH> {

    public SunChainImageProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ChainImageVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ChainImageVH(inflater.inflate(R.layout.item_sun_chain_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ChainImageVH holder, SunChainImageCard item) {
        // Loading needs a non-empty url and a context whose activity is not finishing; if either
        // fails, nothing is loaded and the ImageView keeps whatever drawable it already shows.
        if (!TextUtils.isEmpty(item.image) && !AppContextHolder
                .isActivityFinishing(holder.ivImg.getContext())) {
            ImageLoader.with(holder.ivImg.getContext())
                    .load(item.image)
                    .placeholder(R.mipmap.bg_banner_default)
                    .error(R.mipmap.bg_banner_default)
                    .into(holder.ivImg);
        }
    }

    /**
     * Holder for the single image view.
     */
    public class ChainImageVH extends CommonVh {
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public ChainImageVH(View itemView) {
            super(itemView);
        }

        public ChainImageVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
