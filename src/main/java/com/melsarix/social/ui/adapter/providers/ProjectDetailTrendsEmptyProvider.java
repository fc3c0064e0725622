/*
 * Shows a placeholder row when a project has no trends: the provider inflates
 * item_project_trends_empty and, if the card carries text, writes it into the single bound
 * TextView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectTrendsEmptyCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailTrendsEmptyProvider extends ItemViewProvider<ProjectTrendsEmptyCard, ProjectDetailTrendsEmptyProvider.ProjectTrendsVH> {

    public ProjectDetailTrendsEmptyProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectTrendsVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectTrendsVH(inflater.inflate(R.layout.item_project_trends_empty, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectTrendsVH holder, ProjectTrendsEmptyCard card) {
        // With null or empty text the view keeps what it already shows: the layout's text on a
        // fresh holder, or an earlier card's text on a recycled one.
        if (!TextUtils.isEmpty(card.text)) {
            holder.tvTrendsText.setText(card.text);
        }
    }

    /**
     * Static, so the holder keeps no reference to its provider.
     */
    public static class ProjectTrendsVH extends CommonVh {

        @Bind(R.id.tv_trends_text)
        TextView tvTrendsText;

        public ProjectTrendsVH(View v) {
            super(v);
        }

        public ProjectTrendsVH(View v, CardAdapter.OnItemClickListener listener) {
            super(v, listener);
        }
    }
}
