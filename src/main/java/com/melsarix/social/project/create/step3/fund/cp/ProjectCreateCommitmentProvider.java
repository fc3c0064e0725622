/*
 * Supplies the commitment-letter row of the fund step. onCreateViewHolder inflates the commitment
 * layout into a holder, and the holder's constructor makes the text view handle link taps. bind
 * copies the card's content into that view. check returns no filter and collect is empty, so the
 * row is display-only and contributes nothing when the step's data is gathered.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;

/**
 * Provider：承诺书
 *
 */
public class ProjectCreateCommitmentProvider extends ProjectItemProvider<ProjectCreateCommitmentCard, ProjectCreateCommitmentProvider.ProjectCreateCommitmentVH> {


    public ProjectCreateCommitmentProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectCreateCommitmentCard item) {
        return null;
    }

    @Override
    public ProjectCreateCommitmentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with parent for layout params but not attached to it.
        return new ProjectCreateCommitmentVH(inflater.inflate(R.layout.item_project_edit_commitment, parent, false));
    }

    public class ProjectCreateCommitmentVH extends ProjectVH<ProjectCreateCommitmentCard, ProjectCreateCommitmentVH> {


        @BindView(R.id.tv_commitment)
        TextView tvCommitment;

        public ProjectCreateCommitmentVH(View itemView) {
            this(itemView, null);
        }

        public ProjectCreateCommitmentVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Without LinkMovementMethod, clickable spans inside the commitment text would draw
            // but not react to taps.
            tvCommitment.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bind(ProjectCreateCommitmentCard item) {
            // A null content clears the previous text, so a recycled view never shows an older
            // card's commitment.
            if (item.content != null) {
                tvCommitment.setText(item.content);
            } else {
                tvCommitment.setText("");
            }
        }

        @Override
        public void collect(ProjectCreateCommitmentCard data) {

        }
    }
}
