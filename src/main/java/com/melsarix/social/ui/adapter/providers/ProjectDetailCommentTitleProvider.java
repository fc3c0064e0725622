/*
 * Supplies the heading row shown above the project comments. onCreateViewHolder inflates a fixed
 * layout and hands the provider's click listener to a plain CommonVh subclass. Binding changes
 * nothing, so the row never depends on card data.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectCommentTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailCommentTitleProvider extends ItemViewProvider<ProjectCommentTitleCard, ProjectDetailCommentTitleProvider.ProjectCommentTitleVH> {
    public ProjectDetailCommentTitleProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectCommentTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectCommentTitleVH(inflater.inflate(R.layout.item_project_detail_comment_title, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectCommentTitleVH vhCommentTitle, ProjectCommentTitleCard bean) {

    }

    public static class ProjectCommentTitleVH extends CommonVh {
        public ProjectCommentTitleVH(View view) {
            super(view);
        }

        public ProjectCommentTitleVH(View inflate, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(inflate, mOnItemClickListener);
        }
    }
}
