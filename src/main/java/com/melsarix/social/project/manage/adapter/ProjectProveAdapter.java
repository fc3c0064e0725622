/*
 * Shows ProjectProveBean entries as avatar rows in a RecyclerView, with one trailing "more" row
 * when hasMore is true. Rows 0 to n-1 are items and row n is the more row. Both the row count and
 * the view type come from getDataCount plus getExtraCount. setData replaces the list and moves the
 * selection back to row 0. Tapping an avatar moves the single selection marker, redraws the old
 * and new rows, and passes the chosen bean to the OnItemSelectListener.
 */
package com.melsarix.social.project.manage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料证明的adapter
 */

public class ProjectProveAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_MORE is returned only for the position just after the last data item.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    private Context context;
    private List<ProjectProveBean> items;

    private boolean hasMore;
    /**
     * Index of the row that shows the selected marker. It starts at 0, and setData resets it to 0,
     * so the first item is marked by default.
     */
    private int selectedPosition = 0;

    private OnItemSelectListener listener;

    public ProjectProveAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Requires position < items.size(). The more row must never be looked up here.
     */
    private ProjectProveBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with hasMore true gives 4 rows, and row 3 is the more row.
        return getDataCount() + getExtraCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isMorePosition(position)) {
            return TYPE_MORE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The more row has no views to fill, so only item holders are bound.
        if (holder instanceof ProjectProveAdapter.VHItem) {
            ProjectProveAdapter.VHItem vhItem = (ProjectProveAdapter.VHItem) holder;
            ProjectProveBean item = getItem(position);
            // Hiding the divider on row 0 keeps dividers only between rows.
            vhItem.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // No load starts when the avatar url is empty or AppContext reports the activity as
            // finishing.
            if (!TextUtils.isEmpty(item.avatar) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> r = GlideApp
                        .with(context)
                        .load(item.avatar);

                r.error(R.mipmap.ic_avatar_default);
                r.placeholder(R.mipmap.ic_avatar_default);
                r.into(vhItem.avatar);
            }
            // The marker is decided at bind time, so rebinding the old and new rows after a tap
            // moves it.
            vhItem.selected.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.item_project_detail_prove_item, parent, false);
            return new ProjectProveAdapter.VHItem(itemView);

        } else if (viewType == TYPE_MORE) {
            View moreView = inflater.inflate(R.layout.item_project_detail_prove_more, parent, false);
            return new ProjectProveAdapter.MoreViewHolder(moreView);

        } else {
            // Any view type other than the two constants is rejected, because getItemViewType
            // returns only those.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Holder for the more row. It keeps no view references.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder{

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.selected)
        View selected;
        @BindView(R.id.divider)
        View divider;

        public VHItem(View itemView) {
            super(itemView);
            // Fills avatar, selected and divider. This must come before the next line, or avatar
            // would still be null there.
            ButterKnife.bind(this, itemView);
            // Only the avatar image reacts to taps, not the whole row.
            avatar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder has been removed or its position is pending, so the tap
            // is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Tapping the already selected row redraws nothing and does not call the listener.
            if (selectedPosition == position) {
                return;
            }

            // Both rows are rebound on a later layout pass, after selectedPosition has changed.
            // Example: selection at 0 and a tap on 2 makes row 0 hide its marker and row 2 show
            // it.
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);

            setSelectedPosition(position);

            if (listener != null) {
                listener.onItemSelected(getItem(position));
            }
        }
    }

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {

        void onItemSelected(ProjectProveBean item);
    }

    private int getDataCount() {
        return items.size();
    }

    /**
     * A null list is ignored and the old data stays. An empty list clears every row.
     */
    public void setData(List<ProjectProveBean> list) {
        if (list == null) {
            return;
        }
        // Resets the selection before the new items arrive, so the old index never points into a
        // different list.
        setSelectedPosition(0);
        this.items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    private int getExtraCount() {
        return hasMore ? 1 : 0;
    }

    private boolean isMorePosition(int position) {
        // With hasMore false, no position is the more row.
        return hasMore && position == getDataCount();
    }
}
