/*
 * Shows an explanatory tip card. The provider inflates the tip layout into a ProjectTipVH, whose
 * bind puts the card's tipContent on one TextView. Nothing is collected back, and check returns
 * null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 说明
 */
public class ProjectTipProvider extends ProjectItemProvider<ProjectTipCard, ProjectTipProvider.ProjectTipVH> {


    public ProjectTipProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectTipVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the one-argument constructor, so the holder gets no click listener.
        return new ProjectTipVH(inflater.inflate(R.layout.item_project_edit_tip, parent, false));
    }

    @Override
    public ProjectFilter check(ProjectTipCard param) {
        // Tip cards produce no validation state.
        return null;
    }

    public class ProjectTipVH extends ProjectVH<ProjectTipCard, ProjectTipVH> {

        @Bind(R.id.tv_tip)
        TextView tvTip;

        public ProjectTipVH(View itemView) {
            super(itemView);
        }

        public ProjectTipVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(ProjectTipCard projectTipCard) {
            // LinkMovementMethod makes link spans in tipContent respond to taps. It is set again
            // on every bind, before the text.
            tvTip.setMovementMethod(LinkMovementMethod.getInstance());
            tvTip.setText(projectTipCard.tipContent);
        }

        @Override
        public void collect(ProjectTipCard projectTipCard) {

        }
    }

}
