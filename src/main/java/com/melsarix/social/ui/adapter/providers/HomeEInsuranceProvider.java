/*
 * Shows the insurance promotion card on the home list: an icon, three text lines, three animated
 * counters and a join button that opens a link. onCreateViewHolder inflates the layout into an
 * EInsurance holder, whose constructor sets up the counters once. onBindViewHolder then copies the
 * card's fields into the views on each bind, and attaches a fresh click listener tied to the card
 * being shown.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.bean.card.HomeEInsuranceCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;
import com.robinhood.ticker.TickerView;
import com.robinhood.ticker.TickerUtils;

public class HomeEInsuranceProvider extends ItemViewProvider<HomeEInsuranceCard, HomeEInsuranceProvider.EInsurance> {

    public HomeEInsuranceProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EInsurance holder, final HomeEInsuranceCard card) {
        // This context serves both the Glide calls and the click handler captured below.
        final Context context = holder.ivIcon.getContext();
        // An empty icon URL skips loading and shows the default icon instead.
        if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(holder.ivIcon);
        } else {
            // This branch also runs when the activity is finishing, even if a URL is present.
            // Clearing cancels any load an earlier bind started for this recycled view, so a late
            // result cannot replace the default icon set next. The clear itself is skipped for a
            // finishing activity.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivIcon);
            }
            holder.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        holder.tvTitle.setText(card.title);
        holder.tvContent.setText(card.subTitle);
        holder.tvBigTitle.setText(card.tagline);
        // TickerView.setText animates from the previous text to the new one, so a recycled holder
        // rolls its characters from the last card's values to this card's.
        holder.tvJoinPeopleNum.setText(card.peopleAmount);
        holder.tvAddWeekPeopleNum.setText(card.peopleWeek);
        holder.tvAddPeopleNum.setText(card.peopleToday);
        // A new listener is set on every bind, so a recycled holder opens the url of the card it
        // now shows. An empty url makes the tap do nothing.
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
    public EInsurance onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EInsurance(inflater.inflate(R.layout.item_card_home_e_insurance, parent, false), mOnItemClickListener);

    }

    public static class EInsurance extends CommonVh {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_big_title)
        TextView tvBigTitle;
        @BindView(R.id.tv_join_people_num)
        TickerView tvJoinPeopleNum;
        @BindView(R.id.tv_add_week_people_num)
        TickerView tvAddWeekPeopleNum;
        @BindView(R.id.tv_add_people_num)
        TickerView tvAddPeopleNum;
        @BindView(R.id.ll_add_now)
        LinearLayout llAddNow;

        public EInsurance(View itemView) {
            super(itemView);
        }

        /**
         * Only the constructor that takes a listener configures the counters, giving each one the
         * number character list, a 1000 ms animation and an overshoot interpolator. It touches the
         * fields right after super returns, so it relies on the superclass constructor having
         * bound them.
         */
        public EInsurance(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            tvJoinPeopleNum.setCharacterLists(TickerUtils.provideNumberList());
            tvJoinPeopleNum.setAnimationDuration(1000L);
            tvJoinPeopleNum.setAnimationInterpolator(new OvershootInterpolator());

            tvAddWeekPeopleNum.setCharacterLists(TickerUtils.provideNumberList());
            tvAddWeekPeopleNum.setAnimationDuration(1000L);
            tvAddWeekPeopleNum.setAnimationInterpolator(new OvershootInterpolator());

            tvAddPeopleNum.setCharacterLists(TickerUtils.provideNumberList());
            tvAddPeopleNum.setAnimationDuration(1000L);
            tvAddPeopleNum.setAnimationInterpolator(new OvershootInterpolator());
        }
    }


}
