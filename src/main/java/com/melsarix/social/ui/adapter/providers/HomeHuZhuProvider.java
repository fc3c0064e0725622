/*
 * Shows a home-list card with an icon, a formatted count, three text lines, three animated
 * counters and a join button that opens a link. onCreateViewHolder inflates item_card_home_hu_zhu
 * into a HuZhu holder, whose constructor sets up the counters once. onBindViewHolder refreshes
 * every view from the card on each bind and replaces the button's click listener, so recycled
 * holders never keep an earlier card's data or link.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.HomeHuZhuCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;
import com.robinhood.ticker.TickerView;
import com.robinhood.ticker.TickerUtils;

public class HomeHuZhuProvider extends ItemViewProvider<HomeHuZhuCard, HomeHuZhuProvider.HuZhu> {


    public HomeHuZhuProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HuZhu holder, final HomeHuZhuCard card) {

        // This context is used both for Glide and by the click handler created below.
        final Context context = holder.ivIcon.getContext();
        // An empty icon URL skips loading and shows the default icon instead.
        if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(holder.ivIcon);
        } else {
            // The fallback also applies when the activity is finishing, even with a URL. Clearing
            // cancels a load an earlier bind may have started for this view, so it cannot
            // overwrite the default icon. The clear is skipped for a finishing activity.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivIcon);
            }
            holder.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        // The count is built from home_project_card_add_count formatted with
        // individualAccumulation, then parsed by Html.fromHtml so markup in the resource renders.
        // The other texts are set straight from the card.
        holder.tvCount.setText(Html.fromHtml(holder.tvCount.getContext().getString(R.string.home_project_card_add_count, card.individualAccumulation)));
        holder.tvTitle.setText(card.title);
        holder.tvContent.setText(card.subTitle);
        holder.tvBigTitle.setText(card.tagline);
        // Each TickerView animates from its previous text to the new value, so a recycled holder
        // rolls from the last card's numbers. The third counter is given peopleWeek.
        holder.tvJoinPeopleNum.setText(card.peopleAmount);
        holder.tvMoney.setText(card.totalAmount);
        holder.tvAddPeopleNum.setText(card.peopleWeek);
        // The listener is replaced on every bind, tying the tap to this card's url. An empty url
        // makes the tap do nothing.
        holder.llAddNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(card.url)) {
                    PageRouter.openUriString(context, card.url);
                }
            }
        });
    }

    @Override
    public HuZhu onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HuZhu(inflater.inflate(R.layout.item_card_home_hu_zhu, parent, false), mOnItemClickListener);
    }

    public static class HuZhu extends CommonVh {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_big_title)
        TextView tvBigTitle;
        @BindView(R.id.tv_join_people_num)
        TickerView tvJoinPeopleNum;
        @BindView(R.id.tv_money)
        TickerView tvMoney;
        @BindView(R.id.tv_add_people_num)
        TickerView tvAddPeopleNum;
        @BindView(R.id.ll_add_now)
        LinearLayout llAddNow;

        public HuZhu(View itemView) {
            super(itemView);
        }

        /**
         * Only this constructor configures the counters, with the number character list, a 1000 ms
         * animation and an overshoot interpolator. It uses the fields right after super returns,
         * so it relies on the superclass constructor having bound them.
         */
        public HuZhu(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            tvJoinPeopleNum.setCharacterLists(TickerUtils.provideNumberList());
            tvJoinPeopleNum.setAnimationDuration(1000L);
            tvJoinPeopleNum.setAnimationInterpolator(new OvershootInterpolator());

            tvMoney.setCharacterLists(TickerUtils.provideNumberList());
            tvMoney.setAnimationDuration(1000L);
            tvMoney.setAnimationInterpolator(new OvershootInterpolator());

            tvAddPeopleNum.setCharacterLists(TickerUtils.provideNumberList());
            tvAddPeopleNum.setAnimationDuration(1000L);
            tvAddPeopleNum.setAnimationInterpolator(new OvershootInterpolator());
        }
    }


}
