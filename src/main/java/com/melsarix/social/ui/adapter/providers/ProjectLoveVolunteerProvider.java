/*
 * Supplies rows for the love-volunteer card. onCreateViewHolder inflates a fixed layout and
 * attaches the click listener. onBindViewHolder writes nothing from the card, so every row shows
 * the layout as inflated.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveVolunteerCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 爱心志愿者
 *
 */

public class ProjectLoveVolunteerProvider extends ItemViewProvider<ProjectLoveVolunteerCard, ProjectLoveVolunteerProvider.LoveVolunteerVH> {
    public ProjectLoveVolunteerProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public LoveVolunteerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveVolunteerVH(inflater.inflate(R.layout.item_project_detail_love_volunteer_allow, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveVolunteerVH holder, ProjectLoveVolunteerCard item) {

    }

    /**
     * A static nested class, so unlike the other holders here, it keeps no reference to its
     * provider.
     */
    public static class LoveVolunteerVH extends CommonVh {

        public LoveVolunteerVH(View itemView) {
            super(itemView);
        }

        public LoveVolunteerVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
