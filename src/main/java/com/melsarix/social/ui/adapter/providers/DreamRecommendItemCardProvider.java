/*
 * Shows a recommend card as a half-screen-wide tile with a title and an image loaded by Glide, and
 * reports taps as the holder's adapter position. onCreateViewHolder inflates the tile and hands
 * the provider's listener to the holder. onBindViewHolder resizes the tile and image and fills
 * them from the card. The holder's onClick reads the listener from the enclosing provider, so the
 * holder is an inner class tied to that provider.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.home.card.DreamRecommendItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;

public class DreamRecommendItemCardProvider extends ItemViewProvider<DreamRecommendItemCard, DreamRecommendItemCardProvider.DreamRecommendItemCardViewHolder> {

    public DreamRecommendItemCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    //是我们的VHolder
    public class DreamRecommendItemCardViewHolder extends CommonVh {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.llLayout)
        LinearLayout llLayout;

        public DreamRecommendItemCardViewHolder(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view,onItemClickListener);
        }

        @OnClick(R.id.llLayout)
        void onClick() {
            // When there is no listener, taps are ignored.
            if (DreamRecommendItemCardProvider.this.mOnItemClickListener == null) {
                return;
            }
            final int position = getAdapterPosition();
            // NO_POSITION comes when the holder has been removed from the adapter or is waiting
            // for layout, so there is no valid item to report.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            DreamRecommendItemCardProvider.this.mOnItemClickListener.onItemOnclick(position);
        }
    }

    //绑定数据的
    @Override
    public void onBindViewHolder(final DreamRecommendItemCardViewHolder holder, DreamRecommendItemCard dreamCreateItemCard) {
        Context mContext = holder.ivPhoto.getContext();
        // Splits the screen width, less 39 dp, between two columns. For a 1080 px screen where 39
        // dp is 117 px, this gives (1080 - 117) / 2 = 481 px, with integer division dropping the
        // half pixel.
        int parentWidth = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 39)) / 2;
        ViewGroup.LayoutParams layoutParams = holder.llLayout.getLayoutParams();
        layoutParams.width = parentWidth;
        holder.llLayout.setLayoutParams(layoutParams);
        // The image gets the same width as its container, so it fills the tile across.
        ViewGroup.LayoutParams layoutParamssss = holder.ivPhoto.getLayoutParams();
        layoutParamssss.width = parentWidth;
        holder.ivPhoto.setLayoutParams(layoutParamssss);

        holder.name.setText(dreamCreateItemCard.title);
        if (!TextUtils.isEmpty(dreamCreateItemCard.image)) {
            // 两个参数 1 activity 或者上下文， 2 图片接的那个网址
            if (AppContext.isActivityFinishing(mContext)) {
                // Returning here skips the load and leaves the image as it was.
                return;
            }
            GlideApp.with(mContext).load(dreamCreateItemCard.image)
                    .error(R.mipmap.ic_home_recommend_default)
                    .placeholder(R.mipmap.ic_home_recommend_default).into(holder.ivPhoto);
        } else {
            // Without an image URL the default picture is set directly, so a reused holder does
            // not keep an earlier card's image.
            holder.ivPhoto.setImageResource(R.mipmap.ic_home_recommend_default);
        }
    }

    //返回创建的ViewHolder
    @Override
    public DreamRecommendItemCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // The view is inflated with attachToRoot false, so the RecyclerView attaches it later.
        View root1 = inflater.inflate(R.layout.layout_dream_recommend_item, root, false);
        return new DreamRecommendItemCardViewHolder
                (root1,mOnItemClickListener);
    }
}
