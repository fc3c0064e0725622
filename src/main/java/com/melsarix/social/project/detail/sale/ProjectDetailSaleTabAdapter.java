/*
 * Shows sale tabs in a RecyclerView and keeps exactly one tab marked. Each tab's mark is the
 * checked flag on its SaleTabBean. selectedPosition records which bean holds that flag. A tap on a
 * row goes through VHItem.onClick into selectTab, which moves the flag, rebinds only the two
 * affected rows and then calls the listener. onBindViewHolder shows or hides each row's check view
 * from its bean, so the beans are the single source of what is drawn.
 */
package com.melsarix.social.project.detail.sale;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.detail.SaleTabBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailSaleTabAdapter extends RecyclerView.Adapter {
    /**
     * Called from selectTab only when isFromMySelf is true and the tab actually changed.
     */
    private OnTabSelectListener listener;

    public interface OnTabSelectListener {
        void onTabSelected(int pos);
    }

    private List<SaleTabBean> items = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is treated as the current one before any selectTab call.
     */
    private int selectedPosition;

    /**
     * Both positions must be valid indexes, because getItem uses List.get. Passing the current
     * position returns at once, with no rebind and no callback.
     */
    public void selectTab(int position, boolean isFromMySelf) {
        if (position == this.selectedPosition) {
            return;
        }
        SaleTabBean oldItem = getItem(this.selectedPosition);
        SaleTabBean newItem = getItem(position);

        oldItem.checked = false;
        newItem.checked = true;

        // Only the old row and the new row are rebound, so the mark moves without redrawing every
        // tab.
        notifyItemChanged(this.selectedPosition);
        notifyItemChanged(position);

        // Updated only after both flags change, so the next call clears the right bean.
        this.selectedPosition = position;

        // A tap passes true. Passing false moves the mark without calling the listener.
        if (isFromMySelf && listener != null) {
            listener.onTabSelected(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project_detail_sale_tab_item, parent, false);
        // Each tab is at least a third of the parent's measured width; for example, a 900 px
        // parent gives tabs of at least 300 px.
        view.setMinimumWidth(parent.getMeasuredWidth() / 3);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SaleTabBean item = getItem(position);
        VHItem vhItem = (VHItem) holder;
        vhItem.text.setText(item.name);
        // GONE removes the mark from layout on unchecked rows rather than just hiding it.
        vhItem.checked.setVisibility(item.checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private SaleTabBean getItem(int position) {
        return items.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.checked)
        View checked;

        public VHItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the row is being removed or is not laid out yet, so the tap is
            // dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            selectTab(adapterPosition, true);
        }
    }
}
