/*
 * Provides a fixed delete row for project love lists: it inflates the delete layout and gives the
 * holder the provider's click listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveDeleteCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectLoveDeleteProvider extends ItemViewProvider<ProjectLoveDeleteCard, ProjectLoveDeleteProvider.DeleteVH> {

    public ProjectLoveDeleteProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public DeleteVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_love_delete, parent, false);
        return new DeleteVH(view, mOnItemClickListener);
    }

    /**
     * Nothing is bound per card, so the row looks the same for every card.
     */
    @Override
    public void onBindViewHolder(DeleteVH holder, ProjectLoveDeleteCard card) {

    }

    /**
     * Static, so a holder keeps no reference to the provider.
     */
    public static class DeleteVH extends CommonVh {

        public DeleteVH(View itemView) {
            super(itemView);
        }

        public DeleteVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

    }

}
