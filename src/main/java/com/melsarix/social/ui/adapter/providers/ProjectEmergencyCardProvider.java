/*
 * Supplies the list row for a ProjectEmergencyCard: onCreateViewHolder inflates
 * layout_emergency_card into a ProjectEmergencyCardViewHolder, and the click listener is handed to
 * the base provider.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.manager.card.ProjectEmergencyCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 紧急notice
 */

public class ProjectEmergencyCardProvider extends ItemViewProvider<ProjectEmergencyCard, ProjectEmergencyCardProvider.ProjectEmergencyCardViewHolder> {


    public ProjectEmergencyCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectEmergencyCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.layout_emergency_card, parent, false);
        return new ProjectEmergencyCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectEmergencyCardViewHolder holder, ProjectEmergencyCard card) {

    }


    public class ProjectEmergencyCardViewHolder extends CommonVh {

        public ProjectEmergencyCardViewHolder(View itemView) {
            super(itemView);
            // Binds this holder's annotated fields to views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
