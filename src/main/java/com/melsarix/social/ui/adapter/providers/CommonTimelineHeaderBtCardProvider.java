/*
 * Shows a CommonTimelineHeaderBtCard as a row with one tappable button. onCreateViewHolder
 * inflates the header button layout, and the holder binds tvBt. onBindViewHolder writes card.text
 * into tvBt and gives it a click listener. The listener opens card.url through UriRouter, passing
 * the value 118, and then reports the click to SensorsDataAutoTrackHelper.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeaderBtCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 时间线头部按钮，点击打开卡片链接
 */
public class CommonTimelineHeaderBtCardProvider extends ItemViewProvider<CommonTimelineHeaderBtCard, CommonTimelineHeaderBtCardProvider.ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder> {

    public CommonTimelineHeaderBtCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_project_love_emergency_pay_progress_header_bt, parent, false);
        // The one-argument constructor is used, so the row as a whole carries no item click
        // handler; only tvBt reacts to taps.
        return new ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder holder, final CommonTimelineHeaderBtCard card) {
        Context context = holder.itemView.getContext();
        holder.tvBt.setText(card.text);
        // The context is captured once per bind, so the listener below opens the URI with the
        // context of the view that was just bound.
        final Context finalContext = context;
        // Every bind replaces the previous listener, so a recycled holder always opens the url of
        // the card it currently shows.
        holder.tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 118 is passed unchanged to UriRouter.openUri, and its meaning is decided there.
                UriRouter.openUri(finalContext, card.url, 118);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The holder calls ButterKnife.bind on itself after CommonVh's constructor has run, which
     * fills tvBt.
     */
    public class ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder extends CommonVh {

        @Bind(R.id.tv_bt)
        TextView tvBt;

        public ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
