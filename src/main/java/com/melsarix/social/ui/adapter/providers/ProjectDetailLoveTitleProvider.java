/*
 * Renders a two-tab header on a love-project detail page, switching between a trends tab and a
 * publicity tab. The provider only inflates the layout and has no per-card data to bind. The
 * LoveTitleVH holder keeps the selected tab in its own boolean and restyles both titles on each
 * switch. It logs an analytics event on each tap and tells the screen's CardActionListener to
 * start or stop refreshing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.project.ProjectLoveTitleCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailLoveTitleProvider extends ItemViewProvider<ProjectLoveTitleCard, ProjectDetailLoveTitleProvider.LoveTitleVH> {

    public ProjectDetailLoveTitleProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectDetailLoveTitleProvider.LoveTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveTitleVH(inflater.inflate(R.layout.item_project_detail_love_title, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final LoveTitleVH holder, ProjectLoveTitleCard card) {
    }

    public static class LoveTitleVH extends CommonVh implements View.OnClickListener {
        @BindView(R.id.tv_trends_title)
        TextView tvTrendsTitle;
        @BindView(R.id.tv_publicity_title)
        TextView tvPublicityTitle;

        ProjectDetailLoveNewActivity.CardActionListener listener;
        /**
         * True while the trends tab is selected; it starts true in the constructor.
         */
        private boolean isTrends;

        public LoveTitleVH(View itemView) {
            super(itemView);
        }

        public LoveTitleVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            if (onItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) onItemClickListener;
            }
            // Sets the initial state to match: trends is white and selected, publicity is green
            // and unselected.
            isTrends = true;
            tvTrendsTitle.setOnClickListener(this);
            tvPublicityTitle.setOnClickListener(this);
            tvTrendsTitle.setTextColor(tvTrendsTitle.getContext().getResources().getColor(R.color.common_white));
            tvTrendsTitle.setSelected(isTrends);
            tvPublicityTitle.setTextColor(tvTrendsTitle.getContext().getResources().getColor(R.color.common_green));
            tvPublicityTitle.setSelected(!isTrends);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_trends_title:
                    // The event is logged before the early return, so taps on the tab that is
                    // already selected are counted too.
                    StatisticsManager.getInstance().trackFileEvent("Button_TabRaiseDynamic", "App_WA_DetailPage", "FileClick");
                    // A tap on the current tab returns here, so the listener is only called when
                    // the tab actually changes.
                    if (isTrends) {
                        return;
                    }
                    isTrends = true;
                    tvTrendsTitle.setTextColor(tvTrendsTitle.getContext().getResources().getColor(R.color.common_white));
                    tvPublicityTitle.setTextColor(tvPublicityTitle.getContext().getResources().getColor(R.color.common_green));
                    tvTrendsTitle.setSelected(isTrends);
                    tvPublicityTitle.setSelected(!isTrends);
                    // Selecting trends asks the screen to resume refreshing; selecting publicity
                    // calls stopRefreshing instead.
                    listener.startRefreshing();
                    break;
                case R.id.tv_publicity_title:
                    StatisticsManager.getInstance().trackFileEvent("Button_TabCapitalPublic", "App_WA_DetailPage", "FileClick");

                    if (!isTrends) {
                        return;
                    }
                    isTrends = false;
                    tvTrendsTitle.setTextColor(tvTrendsTitle.getContext().getResources().getColor(R.color.common_green));
                    tvPublicityTitle.setTextColor(tvPublicityTitle.getContext().getResources().getColor(R.color.common_white));
                    tvTrendsTitle.setSelected(isTrends);
                    tvPublicityTitle.setSelected(!isTrends);
                    // Colors and selection flags always change together, so isTrends, the selected
                    // state and the white/green colors stay consistent.
                    listener.stopRefreshing();
                    break;
            }
        }
    }
}
