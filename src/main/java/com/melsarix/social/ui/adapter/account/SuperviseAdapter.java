package com.melsarix.social.ui.adapter.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.SuperviseBean;

import java.util.List;

/**
 * Rows of the project supervision list: time, document name, type and size; a tap goes to the
 * listener with the row's position and bean.
 */
public class SuperviseAdapter extends RecyclerView.Adapter<SuperviseAdapter.VHItem> {

    public interface OnSuperviseItemClickListener {
        void onItemClick(int position, SuperviseBean superviseBean);
    }

    private final Context context;
    private final List<SuperviseBean> items;
    private OnSuperviseItemClickListener listener;

    public SuperviseAdapter(Context context, List<SuperviseBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnSuperviseItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_center_supervise, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        SuperviseBean item = items.get(position);
        holder.tvTime.setText(item.superviseTime);
        holder.tvName.setText(item.documentName);
        holder.tvType.setText(item.documentType);
        holder.tvSize.setText(item.documentSize);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTime;
        TextView tvName;
        TextView tvType;
        TextView tvSize;

        VHItem(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if (listener == null || pos == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(pos, items.get(pos));
        }
    }
}
