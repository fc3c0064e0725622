/*
 * Renders the report link card of the project detail screen: binding underlines the report text,
 * and a click on it calls onClickReport on the activity's CardActionListener. The holder takes
 * that listener from the adapter's item-click listener passed at creation, when it is of that
 * type. The card's data is not read.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveReportCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 项目卡片－－项目举报
 */
public class ProjectDetailLoveReportProvider extends ItemViewProvider<ProjectLoveReportCard, ProjectDetailLoveReportProvider.DetailLoveReportVH> {

    public ProjectDetailLoveReportProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    public static class DetailLoveReportVH extends CommonVh {

        @BindView(R.id.tv_report)
        TextView tvReport;

        /**
         * Assigned only when the adapter's listener is a CardActionListener. It stays null
         * otherwise, including with the one-argument constructor.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;


        public DetailLoveReportVH(View itemView) {
            super(itemView);
        }

        public DetailLoveReportVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
        }

        @OnClick(R.id.tv_report)
        void onClickReport() {
            // Sends no position or flag, unlike the onCardAction calls of the proof cards.
            listener.onClickReport();
        }
    }

    /**
     * The underline flag is added to the existing paint flags, so flags such as
     * anti-aliasing set earlier are kept.
     */
    @Override
    public void onBindViewHolder(DetailLoveReportVH holder, ProjectLoveReportCard card) {
        holder.tvReport.setPaintFlags(holder.tvReport.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//设置下划线
    }

    @Override
    public DetailLoveReportVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing mOnItemClickListener is what lets the holder pick up the CardActionListener that
        // receives report clicks.
        return new DetailLoveReportVH(
                inflater.inflate(R.layout.item_project_detail_love_report, parent, false),
                mOnItemClickListener
        );
    }
}
