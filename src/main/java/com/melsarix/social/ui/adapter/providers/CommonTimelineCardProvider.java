/*
 * Binds a CommonTimelineCard to one step of a vertical timeline: an icon between an upper and a
 * lower path line, a title, optional content, a date and an optional dialable phone number.
 * onCreateViewHolder inflates common_timeline_item into a holder that binds its own views and gets
 * no click listener. onBindViewHolder sets each part and uses the card's first and last flags to
 * blank the path line beyond the ends.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

public class CommonTimelineCardProvider extends ItemViewProvider<CommonTimelineCard, CommonTimelineCardProvider.CommonTimelineCardViewHolder> {

    public CommonTimelineCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonTimelineCardViewHolder holder, CommonTimelineCard card) {
        final Context context = holder.lineUp.getContext();
        holder.tvTitle.setText(card.title);
        // A titleColor of 0 keeps the current colors, so a holder reused from a colored card keeps
        // that color. A nonzero titleColor tints both the title and the content.
        if (card.titleColor != 0) {
            holder.tvTitle.setTextColor(card.titleColor);
            holder.tvContent.setTextColor(card.titleColor);
        }
        if (!TextUtils.isEmpty(card.content)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(card.content);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        holder.tvDate.setText(card.date);

        // An icon resource of 0 hides the icon instead of being passed to setImageResource.
        if (card.icon == 0) {
            holder.ivIcon.setVisibility(View.GONE);
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageResource(card.icon);
        }

        if (TextUtils.isEmpty(card.tel)) {
            holder.llTel.setVisibility(View.GONE);
        } else {
            holder.llTel.setVisibility(View.VISIBLE);
            holder.tvTel.setText(card.tel);
            // Paint.UNDERLINE_TEXT_FLAG underlines the number as a link; it is added to the other
            // paint flags.
            holder.tvTel.getPaint().setFlags(holder.tvTel.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Each bind sets a fresh listener that captures this card, so a reused holder dials
            // the current card's number rather than an earlier one.
            holder.tvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.openUriWithAction(context, Uri.parse("tel:" + card.tel), Intent.ACTION_DIAL);
                }
            });
        }

        // A pathColor of 0 paints both lines white. Otherwise the first card's upper line and the
        // last card's lower line are white and the rest use pathColor; for three cards, only the
        // first card's upper line and the third card's lower line stay white.
        if (card.pathColor == 0) {
            holder.lineUp.setBackgroundColor(Color.WHITE);
            holder.lineDown.setBackgroundColor(Color.WHITE);
        } else {
            if (card.first) {
                holder.lineUp.setBackgroundColor(Color.WHITE);
            } else {
                holder.lineUp.setBackgroundColor(card.pathColor);
            }
            if (card.last) {
                holder.lineDown.setBackgroundColor(Color.WHITE);
            } else {
                holder.lineDown.setBackgroundColor(card.pathColor);
            }
        }
    }

    @Override
    public CommonTimelineCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.common_timeline_item, viewGroup, false);
        return new CommonTimelineCardViewHolder(root);
    }

    /**
     * Non-static, so each holder references its provider; ButterKnife.bind in the constructor
     * fills the fields below from itemView.
     */
    public class CommonTimelineCardViewHolder extends CommonVh {
        @BindView(R.id.line_up)
        View lineUp;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.line_down)
        View lineDown;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.ll_tel)
        LinearLayout llTel;

        public CommonTimelineCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
