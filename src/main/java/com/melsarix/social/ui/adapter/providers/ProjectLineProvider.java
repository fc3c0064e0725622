/*
 * Provides a separator row in the project list: it inflates a layout holding one bound line view
 * and binds no card data to it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectLineProvider extends ProjectItemProvider<ProjectLineCard, ProjectLineProvider.ProjectLineVH> {

    public ProjectLineProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectLineVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_edit_line2, parent, false);
        return new ProjectLineVH(view);
    }

    /**
     * Returns null for every line card.
     */
    @Override
    public ProjectFilter check(ProjectLineCard projectLineCard) {
        return null;
    }

    public class ProjectLineVH extends ProjectVH<ProjectLineCard, ProjectLineVH> {

        @BindView(R.id.v_line)
        View vLine;

        /**
         * Creates the holder without a click listener; onCreateViewHolder uses this form.
         */
        public ProjectLineVH(View itemView) {
            this(itemView, null);
        }

        public ProjectLineVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        /**
         * Left empty: the line row shows no card data, so nothing changes per card and a recycled
         * holder needs no reset.
         */
        @Override
        public void bind(ProjectLineCard card) {

        }

        /**
         * Empty as well, so collecting a line card gathers nothing from its view.
         */
        @Override
        public void collect(ProjectLineCard card) {

        }
    }

}
