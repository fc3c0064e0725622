package com.melsarix.social.ui.adapter.account;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.LogisticsBean;

import java.util.List;

/**
 * Steps of a logistics trace: time and carrier text; a tap goes to the listener with the row's
 * position and bean. The list is the one handed in, read as it is at each bind.
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.VHItem> {

    public interface OnLogisticsClickListener {
        void onLogisticsClick(int position, LogisticsBean logistics);
    }

    private final List<LogisticsBean> items;
    private OnLogisticsClickListener listener;

    public LogisticsAdapter(List<LogisticsBean> items) {
        this.items = items;
    }

    public void setListener(OnLogisticsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_logistics, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        LogisticsBean item = items.get(position);
        holder.tvTime.setText(item.time);
        holder.tvContent.setText(item.content);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTime;
        TextView tvContent;

        VHItem(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if (listener == null || pos == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onLogisticsClick(pos, items.get(pos));
        }
    }
}
