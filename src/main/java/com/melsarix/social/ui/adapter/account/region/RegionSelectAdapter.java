/*
 * Shows a list of regions by name and reports taps on them. addAll appends and clear empties the
 * list, and each sends a range notification covering exactly the rows that changed. Each VHItem
 * reads the adapter's listener and data when it is tapped.
 */
package com.melsarix.social.ui.adapter.account.region;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionItemBean;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectAdapter extends RecyclerView.Adapter {

    private List<RegionItemBean> regions = new ArrayList<>();
    private RegionClickListener listener;

    /**
     * As an inner class it reaches the adapter's listener and getItem directly.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.zoneName)
        TextView name;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION means the holder has been removed or its data awaits a layout pass, so
            // there is no current item to report.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RegionItemBean item = getItem(position);

            listener.onRegionClick(item);
        }
    }

    private RegionItemBean getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        return regions.get(position);
    }

    public void addAll(List<RegionItemBean> list) {
        // Null or empty input is ignored, so no zero-length insert is sent.
        if (list != null && !list.isEmpty()) {
            int oldSize = regions.size();
            regions.addAll(list);
            // Example: with 3 regions and 2 new ones, this sends notifyItemRangeInserted(3, 2).
            notifyItemRangeInserted(oldSize, list.size());
        }
    }

    public void clear() {
        if (regions.isEmpty()) {
            return;
        }
        // The size is read before clearing because the removal notice needs it.
        int count = regions.size();
        regions.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_region_select_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHItem vh = (VHItem) holder;
        RegionItemBean item = getItem(position);
        vh.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public interface RegionClickListener {
        void onRegionClick(RegionItemBean region);
    }

    public void setOnRegionClickListener(RegionClickListener listener) {
        this.listener = listener;
    }
}
