/*
 * Each entry inflates item_official_dynamic, and its holder binder fills the title and contents
 * views that onBindViewHolder sets from the bean. A tap on a row looks up the bean at the holder's
 * current adapter position and passes both to OnDynamicClickListener, if one is set.
 */
package com.melsarix.social.ui.adapter.im.dynamic;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.dynamic.OfficialDynamicBean;

import java.util.List;

/**
 * Lists official dynamic entries as cards with a title and text; an unset beans list shows no
 * entries.
 */
public class ProjectDynamicAdapter extends RecyclerView.Adapter {

    /**
     * 事件监听
     */
    private OnDynamicClickListener listener;
    private List<OfficialDynamicBean> beans;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_official_dynamic, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only VHItem is ever created, so this check passes for every holder.
        if (holder instanceof VHItem) {
            OfficialDynamicBean bean = getBean(position);
            VHItem item = (VHItem) holder;
            item.tvTitle.setText(bean.title);
            item.tvContents.setText(bean.contents);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero entries, so getBean is never called without one.
        return beans == null ? 0 : beans.size();
    }


    /**
     * No range check; callers pass only bound or current adapter positions.
     */
    private OfficialDynamicBean getBean(int pos) {
        return beans.get(pos);
    }

    /**
     * 点击事件
     */
    public interface OnDynamicClickListener {
        void onItemClick(int pos, OfficialDynamicBean bean);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(android.support.v4.R.id.title)
        TextView tvTitle;
        @Bind(R.id.contents)
        TextView tvContents;
        @Bind(R.id.cv_cardView)
        CardView cvCardView;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int pos = getAdapterPosition();
            // The tap is dropped when the holder has no current position, such as after its entry
            // was removed.
            if (pos == RecyclerView.NO_POSITION) return;
            // Reading the bean at tap time, not at bind time, gives the entry now at that position
            // even if items moved since binding.
            OfficialDynamicBean bean = getBean(pos);
            listener.onItemClick(pos, bean);
        }
    }

}
