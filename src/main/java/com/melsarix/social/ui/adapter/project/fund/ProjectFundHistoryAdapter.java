/*
 * Supplies a RecyclerView with a fixed number of history rows inflated from one layout, and relays
 * taps on a row to an optional listener as that row's adapter position. Each view holder registers
 * itself as the click handler of its whole row view. The click path reads the adapter's listener
 * field when the tap happens, so a listener set after the rows were created still receives later
 * taps. Every click path, including the early returns, ends by reporting the tap to the Sensors
 * Data auto-track helper.
 */
package com.melsarix.social.ui.adapter.project.fund;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectFundHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Optional; while it is null, row taps are only reported to analytics.
     */
    private OnHistoryClickListener listener;

    public ProjectFundHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_fund_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
        }
    }

    @Override
    public int getItemCount() {
        // The row count is always three and does not depend on any data held by the adapter.
        return 3;
    }


    /**
     * Looks up the row's views once per holder and handles taps on the whole row view.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout historyLayout;
        public TextView timeText;
        public TextView moneyText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            historyLayout = (LinearLayout) itemView.findViewById(R.id.ll_history);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // getAdapterPosition is NO_POSITION when the holder's item is no longer part of the
            // adapter's current data, and such a tap is not passed on.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            listener.onItemClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Receives the adapter position of the tapped history row.
     */
    public interface OnHistoryClickListener {
        void onItemClick(int position);
    }
}
