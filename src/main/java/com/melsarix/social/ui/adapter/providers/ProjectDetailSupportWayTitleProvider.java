/*
 * Supplies a fixed heading row for the support-way section of a project card list. Each holder
 * inflates the heading layout with the adapter listener, and nothing is filled in on bind, so the
 * card's fields are never read.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailSupportWayTitleProvider extends ItemViewProvider
        <ProjectLoveSupportWayTitleCard, ProjectDetailSupportWayTitleProvider.ProjectSupportWayTitleVH> {

    public ProjectDetailSupportWayTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectSupportWayTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectSupportWayTitleVH(inflater.inflate(R.layout.item_project_detail_support_way_title,
                parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectSupportWayTitleVH holder, ProjectLoveSupportWayTitleCard item) {

    }

    public static class ProjectSupportWayTitleVH extends CommonVh {

        public ProjectSupportWayTitleVH(View itemView) {
            super(itemView);
        }

        public ProjectSupportWayTitleVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
