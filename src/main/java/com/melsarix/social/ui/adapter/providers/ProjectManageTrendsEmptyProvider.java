/*
 * Shows an empty-state card in the project-manage list, with a description and one action button.
 * onCreateViewHolder builds a ProjectTrendsVH and hands it the provider's click listener, and
 * onBindViewHolder passes each card to bind. Pressing the button only does something when that
 * listener is a ProjectManageView. In that case it starts a countdown with the card id and records
 * an analytics event for each of the two ids it handles.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectManageTrendsEmptyCard;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectManageTrendsEmptyProvider extends ItemViewProvider<ProjectManageTrendsEmptyCard, ProjectManageTrendsEmptyProvider.ProjectTrendsVH> {

    public ProjectManageTrendsEmptyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTrendsVH holder, ProjectManageTrendsEmptyCard card) {
        // All display work lives in the holder, so binding a recycled holder just runs bind again
        // with the new card.
        holder.bind(card);
    }

    @Override
    public ProjectTrendsVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectTrendsVH(inflater.inflate(R.layout.item_project_manage_trends_empty, parent, false), mOnItemClickListener);
    }

    public class ProjectTrendsVH extends CommonVh<ProjectManageTrendsEmptyCard> {

        @BindView(R.id.tv_trends_text)
        TextView tvTrendsText;

        @BindView(R.id.btn_submit)
        Button btnSubmit;

        public ProjectTrendsVH(View itemView) {
            super(itemView);
        }

        public ProjectTrendsVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(ProjectManageTrendsEmptyCard card) {
            super.bind(card);
            tvTrendsText.setText(card.describe);
            btnSubmit.setText(card.text);
            // A new listener is set on every bind, so a click always acts on the card now shown
            // and not on one from an earlier bind of this recycled holder.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read from the enclosing provider, not from the holder. Any
                    // other listener type ignores the click, and card ids other than 201 and 301
                    // do nothing.
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectManageTrendsEmptyProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener instanceof ProjectManageView) {
                        ProjectManageView projectManageView = (ProjectManageView) mOnItemClickListener;
                        if (card.cardId == 201) {
                            projectManageView.showCountdown(card.cardId);
                            StatisticsManager.getInstance().trackFileEvent("Button_0help_share", "App_WA_programmanage", "FileClick");
                        } else if (card.cardId == 301) {
                            projectManageView.showCountdown(card.cardId);
                            StatisticsManager.getInstance().trackFileEvent("Button_0Guide_share_Confirm", "App_WA_programmanage", "FileClick");
                        }
                    }
                }
            });
        }
    }
}
