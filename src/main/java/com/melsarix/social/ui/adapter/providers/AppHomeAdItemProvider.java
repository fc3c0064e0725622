/*
 * Shows one home-page ad as a title, a description and a cover image. onCreateViewHolder inflates
 * the row into an AppHomeAdItemVH that carries the adapter's click listener. onBindViewHolder
 * passes the card to the holder's bind, which fills the text views and loads the cover with Glide.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.item.AppHomeAdItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ToastUtils;

@Deprecated
public class AppHomeAdItemProvider extends ItemViewProvider<AppHomeAdItemCard, AppHomeAdItemProvider.AppHomeAdItemVH> {

    public AppHomeAdItemProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AppHomeAdItemProvider.AppHomeAdItemVH vh, final AppHomeAdItemCard card) {
        vh.bind(card);
    }

    @Override
    public AppHomeAdItemProvider.AppHomeAdItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AppHomeAdItemProvider.AppHomeAdItemVH(inflater.inflate(R.layout.item_app_home_ad_item, parent, false), mOnItemClickListener);
    }

    public static class AppHomeAdItemVH extends CommonVh {

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_des)
        public TextView tvDes;

        @BindView(R.id.iv_cover)
        public ImageView ivCover;

        public AppHomeAdItemVH(View itemView) {
            super(itemView);
        }

        /**
         * The card is cast to AppHomeAdItemCard, so binding any other BaseCard type throws
         * ClassCastException.
         */
        @Override
        public void bind(BaseCard card) {
            AppHomeAdItemCard itemCard = (AppHomeAdItemCard) card;
            tvTitle.setText(itemCard.title);
            tvDes.setText(itemCard.content);
            // The Glide load is skipped while the view's activity is finishing. In that case
            // ivCover keeps whatever image the recycled holder showed last.
            if (!AppContext.isActivityFinishing(itemView.getContext()))
                GlideApp.with(itemView.getContext()).load(itemCard.cover_image_url).into(ivCover);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showCenteredShort("todo :跳转到对应的广告详情链接");
                }
            });
        }

        public AppHomeAdItemVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }
    }
}
