/*
 * Renders a charity broadcast card. onBindViewHolder loads the avatar with Glide, fills region,
 * time, title, description and like count, and wires the row to open the broadcast detail page.
 * Each text view is set on both branches, with "" when the card value is empty, so recycled rows
 * never show a previous card's text. Glide is only called while the context's activity is not
 * finishing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.LoveBroadcastedCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.PageRouter;

public class LoveBroadcastedProvider extends ItemViewProvider<LoveBroadcastedCard, LoveBroadcastedProvider.VH> {

    public LoveBroadcastedProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, final LoveBroadcastedCard card) {
        // The image view's context is used for Glide, for the finishing check and for the page
        // router.
        final Context context = viewHolder.ivIcon.getContext();
        // Loads only when there is a URL and the activity is not finishing; the default avatar
        // shows while loading and on error.
        if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> builder = GlideApp.with(context).load(card.icon);
            builder.placeholder(R.mipmap.ic_avatar_default);
            builder.error(R.mipmap.ic_avatar_default);
            builder.into(viewHolder.ivIcon);
        } else {
            // Any pending Glide request on this view is cleared first, so a late load left over
            // from a recycled card does not replace the default avatar set below. Clearing is
            // skipped when the activity is finishing.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(viewHolder.ivIcon);
            }
            viewHolder.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        if (!TextUtils.isEmpty(card.region)) {
            viewHolder.tvRegion.setText(card.region);
        } else {
            viewHolder.tvRegion.setText("");
        }
        if (!TextUtils.isEmpty(card.time)) {
            // Non-empty time strings are reformatted by DateUtils.formatMinute before display.
            viewHolder.tvTime.setText(DateUtils.formatMinute(card.time));
        } else {
            viewHolder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(card.money)) {
            // money and count are inserted into fixed text. An empty value blanks the view instead
            // of showing the surrounding words.
            viewHolder.tvTitle.setText("献出 " + card.money + " 爱心善款");
        } else {
            viewHolder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(card.count)) {
            viewHolder.tvDescription.setText("帮助了" + card.count + "位大病患者");
        } else {
            viewHolder.tvDescription.setText("");
        }
        if (!TextUtils.isEmpty(card.like)) {
            viewHolder.tvPraiseNumber.setText(card.like);
        } else {
            viewHolder.tvPraiseNumber.setText("");
        }
        // Each bind replaces the previous listener with one that captures this card, so a recycled
        // row opens the detail page of the card it now shows.
        viewHolder.llBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail URI carries the card's loveBroadcastId as the uuid query parameter
                // and is opened for a result with request code 112.
                PageRouter.openUriForResult(context, ApiUrls.Pages.LOVE_BROADCAST_DETAIL.buildUpon().appendQueryParameter("uuid", card.loveBroadcastId).build(), 112);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The holder is built with the provider's click listener.
        return new VH(layoutInflater.inflate(R.layout.item_card_broadcasted, viewGroup, false), mOnItemClickListener);
    }

    public static class VH extends CommonVh {

        @BindView(R.id.tv_region)
        TextView tvRegion;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_look_detail)
        TextView tvLookDetail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @BindView(R.id.ll_broadcast)
        LinearLayout llBroadcast;

        public VH(View view) {
            super(view);
        }

        public VH(View view, CardAdapter.OnItemClickListener clickListener) {
            super(view, clickListener);
        }
    }
}
