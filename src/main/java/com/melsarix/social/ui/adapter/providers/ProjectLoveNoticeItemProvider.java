/*
 * Binds one ranking row below the header from a ProjectLoveNoticeItemCard: rank text, avatar, a
 * shortened love-point value, name, description and score. onBindViewHolder rewrites every view it
 * uses on each call, so a recycled row shows only the current card's data in those views. The
 * value box is hidden for non-positive or unparseable values. Otherwise the value is shortened
 * with the same k and w rules as assembleLovePoint in the header provider. onCreateViewHolder
 * inflates the row layout and passes the click listener to ItemVH.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectLoveNoticeItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

/**
 * 爱心排行榜条目Provider
 *
 */

public class ProjectLoveNoticeItemProvider extends ItemViewProvider<ProjectLoveNoticeItemCard, ProjectLoveNoticeItemProvider.ItemVH> {
    public ProjectLoveNoticeItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, ProjectLoveNoticeItemCard item) {
        Context context = holder.tvNumber.getContext();

        holder.tvNumber.setText(item.ranking);

        // The avatar falls back to the default image when the URL is empty or the activity is finishing.
        if (!TextUtils.isEmpty(item.userInfo.avatarThumb) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> requestManager = GlideApp.with(context).load(item.userInfo.avatarThumb);
            requestManager.placeholder(R.drawable.ic_banner_default);
            requestManager.error(R.drawable.ic_banner_default);
            requestManager.into(holder.ivAvatar);
        } else {
            // Clearing cancels any load still aimed at this recycled view, so it cannot replace
            // the default image set next; it uses the same finishing check as the load branch.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivAvatar);
            }
            holder.ivAvatar.setImageResource(R.drawable.ic_banner_default);
        }

        // Stays 0 for null, empty or non-integer text, which hides the value box below.
        int point = 0;
        try {
            point = Integer.valueOf(item.lovePoint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (point <= 0) {
            holder.rlLoveValue.setVisibility(View.GONE);
        } else {
            holder.rlLoveValue.setVisibility(View.VISIBLE);

            String lovePoint;
            // Up to 999 the original string is shown, not the parsed number, so "007" stays "007".
            if (point <= 999) {
                lovePoint = item.lovePoint;
            } else if (point >= 1000 && point <= 9999) {
                // 1.x千,去尾
                double value = point / 100 / 10.0F;
                // The nudge matters for values like 2100: 2.1F is about 2.0999999 as a double,
                // which contains ".0" and would print "2k"; plus 1e-05, it prints "2.1k".
                value += 1e-05;

                if (String.valueOf(value).contains(".0")) {
                    lovePoint = (int) value + "k";
                } else {
                    lovePoint = String.format("%.1f", value) + "k";
                }

            } else if (point >= 10000 && point <= 99999) {
                // 1.x万,去尾
                double value = point / 1000 / 10.0F;
                value += 1e-05;

                if (String.valueOf(value).contains(".0")) {
                    lovePoint = (int) value + "w";
                } else {
                    lovePoint = String.format("%.1f", value) + "w";
                }
            } else {
                // 150000 / 10000 = 15, shown as "15w".
                lovePoint = (point / 10000) + "w";
            }

            holder.tvNoticeValue.setText(lovePoint);
        }

        holder.tvName.setText(item.userInfo.nickname);
        // Description and score are built from fixed text around friendCount and score; no text
        // colour is set in this row.
        holder.tvDescription.setText("\u548c" + item.friendCount + "\u4eba\u8d21\u732e\u7231\u5fc3");
        holder.tvValue.setText(item.score + "\u5143");
    }

    @Override
    public ItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemVH(inflater.inflate(R.layout.item_project_love_notice, parent, false), mOnItemClickListener);
    }

    /**
     * A non-static inner class; its fields are package-private, so the generated binding can
     * assign them.
     */
    public class ItemVH extends CommonVh {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_notice_value)
        TextView tvNoticeValue;
        @BindView(R.id.tv_me)
        TextView tvMe;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.rl_notice)
        RelativeLayout rlLoveValue;

        public ItemVH(View itemView) {
            super(itemView);
        }

        public ItemVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
