/*
 * Binds a PicCard to a row that holds one image and an optional coupon amount. onCreateViewHolder
 * inflates item_card_common_pic into a CommonPicVh that carries the adapter's click listener.
 * onBindViewHolder then loads the picture through Glide, adjusts the image's layout params from
 * the card's size fields, shows or hides the coupon views and applies an optional scale type.
 * Because holders are reused, anything the bind step leaves untouched keeps the value from an
 * earlier card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.PicCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;

public class CommonPicProvider extends ItemViewProvider<PicCard, CommonPicProvider.CommonPicVh> {

    public CommonPicProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonPicVh holder, PicCard card) {
        // The URL wins over a local resource: a card with both a non-empty picUrl and a positive
        // picRes loads only the URL.
        if (!TextUtils.isEmpty(card.picUrl)) {
            // Glide is skipped when the context's activity is finishing, so the image view keeps
            // whatever it showed before; each of the three branches has the same guard.
            if (!AppContext.isActivityFinishing(holder.itemView.getContext())) {
                GlideRequest<Drawable> requestBuilder = GlideApp.with(holder.itemView.getContext())
                        .load(card.picUrl);
                requestBuilder.error(R.mipmap.ic_avatar_default);
                requestBuilder.into(holder.ivPic);
            }
        } else if (card.picRes > 0) {
            if (!AppContext.isActivityFinishing(holder.itemView.getContext())) {
                GlideRequest<Drawable> requestBuilder = GlideApp.with(holder.itemView.getContext())
                        .load(card.picRes);
                requestBuilder.error(R.mipmap.ic_avatar_default);
                requestBuilder.into(holder.ivPic);
            }
        } else if (card.picRes <= 0 && TextUtils.isEmpty(card.picUrl)) {
            if (!AppContext.isActivityFinishing(holder.itemView.getContext())) {
                GlideApp.with(holder.itemView.getContext())
                        .load(R.mipmap.ic_avatar_default)
                        .into(holder.ivPic);
            }
        }

        int height = card.height;
        int padding = card.padding;
        int mPadLeftRight = card.padLeftRight;

        // Layout params change only when height, padding or the left/right margin is positive;
        // otherwise the view keeps whatever params it already has, including values set for an
        // earlier card.
        if (height > 0 || padding > 0 || mPadLeftRight > 0) {
            // The cast requires the image view's parent to give it RelativeLayout params; any
            // other params type throws ClassCastException.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivPic.getLayoutParams();
            if (height > 0) {
                // height is taken in dp; for example, a card height of 100 becomes
                // DisplayUtils.dp2px(100) pixels.
                lp.height = DisplayUtils.dp2px(height);
            }
            if (padding > 0) {
                // padding sets all four margins at once. When padLeftRight is also positive, the
                // next block overwrites the left and right margins, so padding 8 with padLeftRight
                // 20 leaves dp2px(8) top and bottom and 20 on each side.
                lp.bottomMargin = lp.topMargin = lp.leftMargin = lp.rightMargin = DisplayUtils.dp2px(padding);
            }
            if (mPadLeftRight > 0) {
                lp.leftMargin = mPadLeftRight;
                lp.rightMargin = mPadLeftRight;
            }
            // Setting the params back makes the view request a new layout with the changed values.
            holder.ivPic.setLayoutParams(lp);
        }

        // The coupon text and its label are shown or hidden together, keyed only on couponAmount
        // being non-empty; the amount is formatted into the coupon_amount_card string.
        if (!TextUtils.isEmpty(card.couponAmount)) {
            holder.mTvCouponMoney.setText(holder.itemView.getContext().getString(R.string.coupon_amount_card, card.couponAmount));
            holder.mTvCouponMoney.setVisibility(View.VISIBLE);
            holder.mTvCouponLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mTvCouponMoney.setVisibility(View.GONE);
            holder.mTvCouponLabel.setVisibility(View.GONE);
        }

        // A null scale type leaves the one set by an earlier bind or by the layout.
        if (card.mScaleType != null) {
            holder.ivPic.setScaleType(card.mScaleType);
        }
    }

    @Override
    public CommonPicProvider.CommonPicVh onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new CommonPicVh(inflater.inflate(R.layout.item_card_common_pic, viewGroup, false), mOnItemClickListener);
    }

    public static class CommonPicVh extends CommonVh {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_coupon_money)
        TextView mTvCouponMoney;
        @BindView(R.id.tv_coupon_label)
        TextView mTvCouponLabel;

        public CommonPicVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public CommonPicVh(View itemView) {
            super(itemView);
        }
    }
}
