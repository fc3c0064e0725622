/*
 * Supplies a RecyclerView with a fixed three rows, each inflated from the fund history item layout
 * and wrapped in a holder that forwards row taps to an optional listener. The row count does not
 * depend on any data. A tap reports only the adapter position, and the listener can be set or
 * replaced at any time through setListener.
 */
package com.melsarix.social.ui.adapter.project.c;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.R;

public class FundHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every tap rather than captured, so a listener set after the rows exist still gets
     * clicks; null means taps are ignored.
     */
    private OnItemClickListener listener;

    public FundHistoryAdapter(Context context) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_project_fund_history, parent, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Constant, so the list shows three rows whatever state the adapter is in.
        return 3;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public HistoryViewHolder(View itemView) {
            super(itemView);

            LinearLayout llHistory = (LinearLayout) itemView.findViewById(R.id.ll_history);
            TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            TextView money = (TextView) itemView.findViewById(R.id.tv_money);

            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            // getAdapterPosition returns NO_POSITION while a row is being removed or a data change
            // is waiting for layout, so such taps are dropped instead of reporting a stale index.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
