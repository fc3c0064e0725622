package com.melsarix.social.ui.adapter.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.RecordBean;

import java.util.List;

/**
 * Rows of a bonus or income record list: title, time and amount; a tap goes to the listener with
 * the row's position and bean. The list is the one handed in, read as it is at each bind.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.VHItem> {

    public interface OnRecordClickListener {
        void onRecordClick(int position, RecordBean record);
    }

    private final Context context;
    private final List<RecordBean> items;
    private OnRecordClickListener listener;

    public RecordAdapter(Context context, List<RecordBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_center_record, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        RecordBean item = items.get(position);
        holder.tvTitle.setText(item.title);
        holder.tvTime.setText(item.time);
        holder.tvAmount.setText(item.amount);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAmount;

        VHItem(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if (listener == null || pos == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onRecordClick(pos, items.get(pos));
        }
    }
}
