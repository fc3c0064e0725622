/*
 * Shows a recommendation card as an image with an introduction text. onCreateViewHolder inflates
 * item_tags_recommend_card with the provider's listener. onBindViewHolder loads card.imgPath
 * through Glide into the image view and falls back to a default image. Glide calls are skipped
 * while the row's activity is finishing, as judged by AppContext.isActivityFinishing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.TagImageCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class TagImageProvider extends ItemViewProvider<TagImageCard, TagImageProvider.TagImageVH> {

    public TagImageProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(TagImageVH holder, TagImageCard card) {
        Context context = holder.itemView.getContext();
        // There are three outcomes. A path with a live activity loads the image, and no path shows
        // the default. A path with a finishing activity leaves the image view untouched, so it
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(card.imgPath) && !AppContext.isActivityFinishing(context)) {
            // Without a path no load is requested; the default image is shown instead.
            GlideRequest<Drawable> request = GlideApp.with(context).load(card.imgPath);
            // The default image serves as both placeholder and error image, so it shows while
            // loading and also if the load fails.
            request.error(R.mipmap.ic_home_recommend_default);
            request.placeholder(R.mipmap.ic_home_recommend_default);
            request.into(holder.mIvRecommendImg);
        } else if (TextUtils.isEmpty(card.imgPath)) {
            if (!AppContext.isActivityFinishing(context)) {
                // Clearing cancels any earlier request for this recycled view, so that request
                // cannot finish later and overwrite the default set below.
                GlideApp.with(context).clear(holder.mIvRecommendImg);
            }
            holder.mIvRecommendImg.setImageResource(R.mipmap.ic_home_recommend_default);
        }
        // Set in all three cases, so the text always matches the current card.
        holder.mTvRecommendTxt.setText(card.introduce);
    }

    @Override
    public TagImageVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TagImageVH(inflater.inflate(R.layout.item_tags_recommend_card, parent, false), mOnItemClickListener);
    }


    public class TagImageVH extends CommonVh {
        @BindView(R.id.iv_recommend_img)
        ImageView mIvRecommendImg;
        @BindView(R.id.tv_recommend_txt)
        TextView mTvRecommendTxt;

        public TagImageVH(View itemView) {
            super(itemView);
        }

        public TagImageVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }
    }
}
