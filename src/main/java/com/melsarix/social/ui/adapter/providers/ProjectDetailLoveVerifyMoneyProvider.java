/*
 * Renders a ProjectLoveVerifyMoneyCard as a title line plus up to four rows. onCreateViewHolder
 * inflates item_project_love_property3 and builds a LoveVerifyVH. That holder's constructor takes
 * a photo-viewing callback from the adapter's click listener when it has one, and underlines the
 * first two row labels. onBindViewHolder shows rows 1 and 2 only when their string lists are
 * non-empty, and rows 3 and 4 only when their description strings are non-empty; any other row is
 * made GONE. Tapping a shown image row passes that row's strings to the callback.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyMoneyCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailLoveVerifyMoneyProvider extends ItemViewProvider<ProjectLoveVerifyMoneyCard, ProjectDetailLoveVerifyMoneyProvider.LoveVerifyVH> {
    public ProjectDetailLoveVerifyMoneyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    public static class LoveVerifyVH extends CommonVh {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.iv_img1)
        ImageView ivImg1;
        @BindView(R.id.ll_img1)
        LinearLayout llImg1;
        @BindView(R.id.tv_content2)
        TextView tvContent2;
        @BindView(R.id.iv_img2)
        ImageView ivImg2;
        @BindView(R.id.ll_img2)
        LinearLayout llImg2;
        @BindView(R.id.tv_content3)
        TextView tvContent3;
        @BindView(R.id.iv_img3)
        ImageView ivImg3;
        @BindView(R.id.ll_img3)
        LinearLayout llImg3;
        @BindView(R.id.tv_content4)
        TextView tvContent4;
        @BindView(R.id.iv_img4)
        ImageView ivImg4;
        @BindView(R.id.ll_img4)
        LinearLayout llImg4;
        /**
         * This stays null when the click listener passed in is not a CardActionListener. Both row
         * click handlers check for null, so in that case a tap does nothing.
         */
        public ProjectDetailLoveNewActivity.CardActionListener listener;

        public LoveVerifyVH(View itemView) {
            super(itemView);
        }

        public LoveVerifyVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            // instanceof is false for null, so a null click listener also leaves listener null.
            if (onItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) onItemClickListener;
            }

            // setFlags replaces every paint flag with the underline flag alone, which drops
            // anti-aliasing; that is why setAntiAlias(true) has to follow it. Doing this once per
            // holder is enough, because onBindViewHolder changes only the text and not the paint.
            tvContent1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvContent1.getPaint().setAntiAlias(true);

            tvContent2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvContent2.getPaint().setAntiAlias(true);
        }
    }

    @Override
    public LoveVerifyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated with attachToRoot false, so the parent's layout params apply while
        // the adapter, not this method, adds the view.
        return new LoveVerifyVH(inflater.inflate(R.layout.item_project_love_property3, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final LoveVerifyVH holder, final ProjectLoveVerifyMoneyCard data) {
        // With an empty title the text is cleared, so a recycled holder does not keep the previous
        // amount.
        if (!TextUtils.isEmpty(data.title)) {
            holder.tvTitle.setText("目标筹款金额：" + data.title + "元");
        } else {
            holder.tvTitle.setText("");
        }
        // A null list and an empty list both hide the row. A new click listener is set on every
        // bind, so a recycled holder opens the current card's images rather than those of an
        // earlier card.
        if (data.img1 != null && !data.img1.isEmpty()) {
            holder.llImg1.setVisibility(View.VISIBLE);
            holder.tvContent1.setText("大额筹款证明");
            holder.llImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.listener != null) {
                        // toArray(new String[0]) returns an array sized to the list. For example,
                        // if img1 holds two strings, showPhotos receives a two-element array and
                        // null as its second argument.
                        holder.listener.showPhotos(data.img1.toArray(new String[0]), null);
                    }
                }
            });
        } else {
            holder.llImg1.setVisibility(View.GONE);
        }
        if (data.img2 != null && !data.img2.isEmpty()) {
            holder.llImg2.setVisibility(View.VISIBLE);
            holder.tvContent2.setText("该患者累计筹款达50万说明");
            holder.llImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.listener != null) {
                        holder.listener.showPhotos(data.img2.toArray(new String[0]), null);
                    }
                }
            });
        } else {
            holder.llImg2.setVisibility(View.GONE);
        }


        // Rows 3 and 4 show text only: the description is appended to a fixed label, and the row's
        // image view is hidden on every bind that shows the row.
        if (!TextUtils.isEmpty(data.des3)) {
            holder.llImg3.setVisibility(View.VISIBLE);
            holder.tvContent3.setText("预期医疗药品费用：" + data.des3);
            holder.ivImg3.setVisibility(View.GONE);
        } else {
            holder.llImg3.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.des4)) {
            holder.llImg4.setVisibility(View.VISIBLE);
            holder.tvContent4.setText("预期康复护理费用：" + data.des4);
            holder.ivImg4.setVisibility(View.GONE);
        } else {
            holder.llImg4.setVisibility(View.GONE);
        }
    }
}
