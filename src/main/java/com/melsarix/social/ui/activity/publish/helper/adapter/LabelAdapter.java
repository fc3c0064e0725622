package com.melsarix.social.ui.activity.publish.helper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.publish.helper.bean.LabelBean;

import java.util.List;

/**
 * One row per label, showing its name; a tap hands the label to the listener.
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LabelBean> labels;
    private OnLabelClickListener listener;

    public interface OnLabelClickListener {
        void onLabelClick(LabelBean label);
    }

    public LabelAdapter(Context context, List<LabelBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_label, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LabelViewHolder) holder).tvLabel.setText(labels.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvLabel;

        LabelViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onLabelClick(labels.get(position));
        }
    }
}
