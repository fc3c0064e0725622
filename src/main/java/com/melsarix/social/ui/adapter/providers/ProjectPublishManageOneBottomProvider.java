/*
 * Shows a fixed footer layout for the one-step publish management screen. onCreateViewHolder
 * inflates layout_project_pulish_one_bottom and passes the provider's click listener to the
 * holder. onBindViewHolder reads nothing from the card, so every footer looks the same.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectPublishManageOneBottomCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectPublishManageOneBottomProvider extends ItemViewProvider<ProjectPublishManageOneBottomCard, ProjectPublishManageOneBottomProvider.PublishManageOneBottomVH> {

    public ProjectPublishManageOneBottomProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }


    @Override
    public PublishManageOneBottomVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Unlike the ProjectPublish* providers, this one hands mOnItemClickListener to the holder,
        // so any click handling set up in CommonVh receives it.
        return new PublishManageOneBottomVH(inflater.inflate(R.layout.layout_project_pulish_one_bottom, parent, false), mOnItemClickListener);
    }


    @Override
    public void onBindViewHolder(PublishManageOneBottomVH holder, ProjectPublishManageOneBottomCard card) {


    }

    /**
     * The holder is static and declares no fields of its own; it only chains to CommonVh.
     */
    public static class PublishManageOneBottomVH extends CommonVh {
        public PublishManageOneBottomVH(View itemView) {
            super(itemView);
        }

        public PublishManageOneBottomVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

    }
}
