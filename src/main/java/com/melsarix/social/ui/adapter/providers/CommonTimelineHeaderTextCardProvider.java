/*
 * Shows a CommonTimelineHeaderTextCard as one line of text, with an optional icon on the left.
 * onBindViewHolder sets the text and applies card.color only when it is not 0. When card.type is
 * non-empty, it chooses an icon, sizes it and places it at the left of tvText. When card.type is
 * null or empty, the compound drawables are cleared.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeaderTextCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 时间线头部文字，按类型在左侧显示认证图标
 */
public class CommonTimelineHeaderTextCardProvider extends ItemViewProvider<CommonTimelineHeaderTextCard, CommonTimelineHeaderTextCardProvider.ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder> {

    public CommonTimelineHeaderTextCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_project_love_emergency_pay_progress_header_text, parent, false);
        return new ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder holder, CommonTimelineHeaderTextCard card) {
        Context context = holder.tvText.getContext();
        holder.tvText.setText(card.text);
        // A value of 0 means "keep the layout's color", so fully transparent black (ARGB 0) cannot
        // be chosen through this field.
        if (card.color != 0) {
            holder.tvText.setTextColor(card.color);
        }
        if (!TextUtils.isEmpty(card.type)) {
            // The aided icon is loaded first so that any other non-empty type still gets an icon;
            // for example, type "other" shows the aided icon, and only "payee" switches to the
            // payee icon.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_project_love_vertify_aided);
            if ("aided".equals(card.type)) {
                drawable = ContextCompat.getDrawable(context, R.mipmap.ic_project_love_vertify_aided);
            } else if ("payee".equals(card.type)) {
                drawable = ContextCompat.getDrawable(context, R.mipmap.ic_project_love_vertify_payee);
            }
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are first set
            // to the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvText.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.tvText.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * The holder calls ButterKnife.bind on itself after CommonVh's constructor has run, which
     * fills tvText.
     */
    public class ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder extends CommonVh {

        @Bind(R.id.tv_text)
        TextView tvText;

        public ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
