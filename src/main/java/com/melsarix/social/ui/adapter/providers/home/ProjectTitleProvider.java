/*
 * Shows a fixed heading row for projects in a card list. onCreateViewHolder inflates
 * item_home_project_title, and onBindViewHolder writes nothing, so every ProjectTitleCard looks
 * the same whatever it contains.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.home.ProjectTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

/**
 * 项目标题
 */
public class ProjectTitleProvider extends ItemViewProvider<ProjectTitleCard, ProjectTitleProvider.ProjectTitleVH> {

    public ProjectTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * There is nothing to bind: all content comes from the layout, so recycled holders need no
     * reset.
     */
    @Override
    public void onBindViewHolder(ProjectTitleVH holder, ProjectTitleCard card) {
    }

    @Override
    public ProjectTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The provider's listener is passed to the holder, and CommonVh handles it from there.
        return new ProjectTitleVH(inflater.inflate(R.layout.item_home_project_title, parent, false), mOnItemClickListener);
    }

    public class ProjectTitleVH extends CommonVh {

        public ProjectTitleVH(View itemView) {
            super(itemView);
        }

        public ProjectTitleVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
