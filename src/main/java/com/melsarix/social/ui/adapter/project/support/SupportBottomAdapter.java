/*
 * Shows a list of ProjectSupportBottomBean rows in a RecyclerView, each with a name and a colored
 * money total. setItems replaces the adapter's own list and reports the change as a removal
 * followed by an insertion. onCreateViewHolder inflates a row whose VHBottom fields ButterKnife
 * binds, and onBindViewHolder fills them from getItem.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.support.ProjectSupportBottomBean;
import com.melsarix.social.util.ColorSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class SupportBottomAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ProjectSupportBottomBean> items;

    public SupportBottomAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();

    }

    /**
     * A null list leaves the adapter unchanged. Otherwise the old rows are reported removed before
     * the new ones are reported inserted: with 3 old items and a 2-item list, the calls are
     * notifyItemRangeRemoved(0, 3) and then notifyItemRangeInserted(0, 2). An empty list just
     * removes every row.
     */
    public void setItems(List<ProjectSupportBottomBean> list) {
        if (items == null || list == null) {
            return;
        }
        if (!items.isEmpty()) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
        items.addAll(list);
        notifyItemRangeInserted(0, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHBottom) {
            ProjectSupportBottomBean item = getItem(position);
            if (item == null) {
                return;
            }
            VHBottom vhBottom = (VHBottom) holder;
            vhBottom.mTvName.setText(item.mName);
            // The money is formatted into the project_support_bottom_total string resource, and
            // that whole text is then colored through ColorSpanUtils with the item's mColor.
            String text = context.getString(R.string.project_support_bottom_total, item.mMoney);
            CharSequence charSequence = ColorSpanUtils.createColorSpan(text, item.mColor, 0, 0);
            vhBottom.mTvMoney.setText(charSequence);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_help_bottom, parent, false);
        return new VHBottom(view);
    }

    /**
     * NO_POSITION gives null, and onBindViewHolder then skips the row; any other index outside the
     * list throws from List.get.
     */
    private ProjectSupportBottomBean getItem(int position) {
        if (position == RecyclerView.NO_POSITION || items == null) {
            return null;
        }
        return items.get(position);
    }

    class VHBottom extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        public VHBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
