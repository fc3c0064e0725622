/*
 * Supplies the commitment-text row of the project edit page. It inflates the row and puts the
 * card's content into a TextView whose link movement method makes link spans tappable. check
 * returns null and collect is empty, so the row is display only. It contributes no validation
 * result and changes nothing on its card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectCommitmentCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 项目编辑页承诺书
 */
public class ProjectCommitmentProvider extends ProjectItemProvider<ProjectCommitmentCard, ProjectCommitmentProvider.ProjectCommitmentVH> {

    public ProjectCommitmentProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectCommitmentCard card) {
        // Display-only text has nothing to validate, so no state is returned.
        return null;
    }

    @Override
    public ProjectCommitmentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectCommitmentVH(inflater.inflate(R.layout.item_project_edit_commitment, parent, false));
    }

    public class ProjectCommitmentVH extends ProjectVH<ProjectCommitmentCard, ProjectCommitmentVH> {

        @Bind(R.id.tv_commitment)
        TextView tvCommitment;

        public ProjectCommitmentVH(View v) {
            this(v, null);
        }

        public ProjectCommitmentVH(View v, CardAdapter.OnItemClickListener onItemClickListener) {
            super(v, onItemClickListener);
            // Set once at construction so clickable spans in the content react to taps; without it
            // links would render but not respond.
            tvCommitment.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void collect(ProjectCommitmentCard card) {

        }

        @Override
        public void bind(ProjectCommitmentCard data) {
            // When content is null the TextView is cleared, so text from a card previously bound to
            // this recycled holder does not remain.
            if (data.content != null) {
                tvCommitment.setText(data.content);
            } else {
                tvCommitment.setText(null);
            }
        }
    }
}
