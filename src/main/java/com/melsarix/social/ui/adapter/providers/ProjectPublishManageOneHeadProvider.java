/*
 * Renders the header of the one-step publish management screen. onCreateViewHolder inflates
 * layout_project_pulish_one_head and gives the holder the provider's click listener.
 * onBindViewHolder fills three TextViews directly from the provider: card.title, a formatted
 * number line, and card.loveHeader.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectPublishManageOneHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectPublishManageOneHeadProvider extends ItemViewProvider<ProjectPublishManageOneHeadCard, ProjectPublishManageOneHeadProvider.PublishManageOneHeadVH> {

    public ProjectPublishManageOneHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public PublishManageOneHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PublishManageOneHeadVH(inflater.inflate(R.layout.layout_project_pulish_one_head, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(PublishManageOneHeadVH holder, ProjectPublishManageOneHeadCard card) {
        // Title and content are written on every bind, even when empty, so a recycled holder never
        // keeps an earlier card's text.
        holder.tvTitle.setText(card.title);
        // The string resource is formatted with the fixed argument "255" and not with card data,
        // so the number line is the same for every card. Html.fromHtml turns any markup in the
        // formatted string into styled spans.
        holder.tvNumber.setText(Html.fromHtml(holder.tvNumber.getContext().getString(R.string.project_publish_publicity_number2, "255")));
        holder.tvContent.setText(card.loveHeader);
    }

    public static class PublishManageOneHeadVH extends CommonVh {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public PublishManageOneHeadVH(View itemView) {
            super(itemView);
        }

        public PublishManageOneHeadVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

    }
}
