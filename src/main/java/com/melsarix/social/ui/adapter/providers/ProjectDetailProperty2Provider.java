/*
 * Shows ProjectLoveProperty2Card items in a card list. onCreateViewHolder inflates the row layout
 * and builds a ProjectPropertyVH, and onBindViewHolder fills it from one card. A card is either a
 * section header with a fixed title or an item row with an icon, a title and optional content.
 * When an item has images or nested cards, its content is underlined, and tapping it sends the
 * content, cards and images to the holder's CardActionListener. The holder gets that listener only
 * when the adapter's click listener also implements CardActionListener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.BottomFloadPromptBean;
import com.melsarix.social.bean.card.project.ProjectLoveProperty2Card;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailProperty2Provider extends ItemViewProvider<ProjectLoveProperty2Card, ProjectDetailProperty2Provider.ProjectPropertyVH> {
    public ProjectDetailProperty2Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectPropertyVH holder, final ProjectLoveProperty2Card card) {
        // Header cards show only the section title and hide the item row; item cards hide the
        // title and show the item row again.
        if (card.isHead) {
            holder.tvPropertyTitle.setVisibility(View.VISIBLE);
            holder.tvPropertyTitle.setText(R.string.project_editor_sick_additional_2);
            holder.rlAll.setVisibility(View.GONE);
        } else {
            holder.tvPropertyTitle.setVisibility(View.GONE);
            holder.rlAll.setVisibility(View.VISIBLE);
            holder.ivItemIcon.setImageResource(card.icon);
            holder.tvTitle.setText(card.title);
            // Null or empty content hides both the content text and the image marker, leaving only
            // the icon and the title.
            if (TextUtils.isEmpty(card.content)) {
                holder.tvContent.setVisibility(View.GONE);
                holder.ivImg.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(card.content);
                // Plain-text case: holders are reused, so this clears any click handler and
                // underline left over from an earlier card. setFlags(0) also clears the anti-alias
                // flag, so it is set again right after.
                if ((card.imgs == null || card.imgs.isEmpty()) && (card.cards == null || card.cards.isEmpty())) {
                    holder.ivImg.setVisibility(View.GONE);
                    holder.tvContent.setOnClickListener(null);
                    holder.tvContent.getPaint().setFlags(0);
                    holder.tvContent.getPaint().setAntiAlias(true);
                } else {
                    // The image marker shows only when there are images. A card with nested cards
                    // but no images is still underlined and clickable.
                    if (card.imgs != null && !card.imgs.isEmpty()) {
                        holder.ivImg.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivImg.setVisibility(View.GONE);
                    }
                    // setFlags replaces every paint flag, so anti-alias is added back on the next
                    // line.
                    holder.tvContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.tvContent.getPaint().setAntiAlias(true);
                    holder.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // card and holder are captured as final, so the tap uses the card from
                            // this bind. Images go to the dialog as a String array, or null when
                            // the list is null.
                            holder.listener.showCardDialog(new BottomFloadPromptBean(card.content, card.cards, card.imgs != null ? card.imgs.toArray(new String[0]) : null));
                        }
                    });
                }
            }
        }
    }

    @Override
    public ProjectPropertyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated with the parent's layout params but is not attached, so the list can
        // add it itself.
        View view = inflater.inflate(R.layout.item_project_love_property2, parent, false);
        return new ProjectPropertyVH(view, mOnItemClickListener);
    }

    public static class ProjectPropertyVH extends CommonVh {
        @BindView(R.id.tv_property_title)
        TextView tvPropertyTitle;
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        /**
         * Stays null when the one-argument constructor is used, or when the click listener passed
         * in does not implement CardActionListener.
         */
        public ProjectDetailLoveNewActivity.CardActionListener listener;

        public ProjectPropertyVH(View itemView) {
            super(itemView);
        }

        public ProjectPropertyVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            if (onItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) onItemClickListener;
            }
        }
    }
}
