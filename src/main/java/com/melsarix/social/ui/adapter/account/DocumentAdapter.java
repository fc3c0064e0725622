package com.melsarix.social.ui.adapter.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.DocumentBean;

import java.util.List;

/**
 * Rows of the supervision documents: name, size and source, with "已下载" on documents already
 * downloaded; a tap goes to the listener with the row's position and bean.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.VHItem> {

    public interface OnDocumentItemClickListener {
        void onItemClick(int position, DocumentBean documentBean);
    }

    private final Context context;
    private final List<DocumentBean> items;
    private OnDocumentItemClickListener listener;

    public DocumentAdapter(Context context, List<DocumentBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnDocumentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_center_supervise_document, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        DocumentBean item = items.get(position);
        holder.tvName.setText(item.documentName);
        holder.tvSize.setText(item.documentSize);
        holder.tvSource.setText(item.documentSource);
        holder.tvState.setVisibility(item.isDownload ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvSize;
        TextView tvSource;
        TextView tvState;

        VHItem(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            tvSource = (TextView) itemView.findViewById(R.id.tv_source);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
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
