/*
 * Shows a fixed placeholder item for a ProjectDetailNoHelpsCard: onCreateViewHolder inflates
 * item_project_detail_no_helps_empty, and the holder has no view fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectDetailNoHelpsCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailNoHelpsProvider extends ItemViewProvider<ProjectDetailNoHelpsCard, ProjectDetailNoHelpsProvider.ProjectTrendsVH> {

    public ProjectDetailNoHelpsProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }


    public static class ProjectTrendsVH extends CommonVh {

        public ProjectTrendsVH(View itemView) {
            super(itemView);
        }

        public ProjectTrendsVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }

    @Override
    public ProjectTrendsVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated without attaching it to the parent, because the adapter adds the
        // view itself.
        return new ProjectTrendsVH(inflater.inflate(R.layout.item_project_detail_no_helps_empty, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectTrendsVH holder, final ProjectDetailNoHelpsCard data) {

    }

}
