/*
 * Supplies a display-only line row for the project edit form. The holder inflates its layout and
 * holds a single view. bind and collect both do nothing, so the row neither shows card data nor
 * writes anything back to the card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectNoEditTextLineCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectNoEditTextLineProvider extends ProjectItemProvider<ProjectNoEditTextLineCard, ProjectNoEditTextLineProvider.ProjectLineVH> {

    public ProjectNoEditTextLineProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Returns null instead of a ProjectFilter, so this row gives no validation result at all.
     */
    @Override
    public ProjectFilter check(ProjectNoEditTextLineCard item) {
        return null;
    }

    @Override
    public ProjectLineVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the one-argument holder constructor, so the holder gets a null click listener and
        // the provider's listener is not passed on.
        return new ProjectLineVH(inflater.inflate(R.layout.item_project_no_edit_line, parent, false));
    }

    public class ProjectLineVH extends ProjectVH<ProjectNoEditTextLineCard, ProjectLineVH> {

        @BindView(R.id.v_line)
        View vLine;

        public ProjectLineVH(View itemView) {
            this(itemView, null);
        }

        public ProjectLineVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(ProjectNoEditTextLineCard card) {

        }

        @Override
        public void collect(ProjectNoEditTextLineCard card) {

        }

    }
}
