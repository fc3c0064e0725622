/*
 * Shows a row of proof items as avatars with one marked as selected, followed by a single "more"
 * entry when the summary reports more proofs than it carries. bindDetail replaces the items and
 * records which one arrives flagged as selected. A tap on another avatar moves the flag, rebinds
 * the old and new rows and reports the new item's content to an optional listener. Selection is
 * held both in each item's selected field and in selectedPosition, and onClick keeps the two in
 * step.
 */
package com.melsarix.social.ui.adapter.project.detail;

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
import com.melsarix.social.bean.project.detail.ProjectProveSummary;
import com.melsarix.social.bean.project.prove.ProjectProveItem;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情证明
 */
public class ProjectDetailProveAdapter extends RecyclerView.Adapter {

    private List<ProjectProveItem> items;
    private Context context;
    /**
     * True when the summary's total exceeds the number of proofs it carries; this adds one
     * trailing row.
     */
    private boolean hasMore;
    /**
     * Index of the item currently flagged; onClick reads it to unflag the old item, so it must
     * stay within items.
     */
    private int selectedPosition = 0;
    private OnProveSelectListener listener;

    public ProjectDetailProveAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // 0 is a proof item and 1 the trailing more entry, matching getItemViewType; other values
        // throw.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_project_detail_prove_item, parent, false);
            viewHolder = new VHItem(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_project_detail_prove_more, parent, false);
            viewHolder = new MoreViewHolder(v);
        } else {
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (isMoreItem(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            ProjectProveItem item = getItem(position);
            // The first item has no leading divider, and every later one has one.
            viewHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Items with an empty avatar skip the image request, as do all items while AppContext
            // reports the activity as finishing.
            if (!TextUtils.isEmpty(item.avatar) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> with = GlideApp.with(context).load(item.avatar);
                {
                    with.error(R.mipmap.ic_avatar_default);
                    with.placeholder(R.mipmap.ic_avatar_default);
                    with.into(viewHolder.avatar);
                }
            }
            // Marker visibility follows the item's own flag, which onClick updates before it asks
            // for a rebind.
            viewHolder.selected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }

    private void setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        int dataCount = getDataCount();
        int extraCount = getExtraCount();
        return dataCount + extraCount;
    }

    public void bindDetail(ProjectProveSummary summary) {
        if (summary == null) {
            return;
        }
        List<ProjectProveItem> proves = summary.proves;
        if (proves == null) {
            return;
        }
        // A total of 12 with 10 proofs loaded gives hasMore true and 11 rows, the last being the
        // more entry; a total of 10 gives exactly 10 rows.
        hasMore = summary.total > proves.size();
        // Called with the new list before items are replaced; if no proof is flagged,
        // selectedPosition keeps its previous value.
        updateSelection(proves);
        items.clear();
        items.addAll(proves);
        notifyDataSetChanged();
    }

    private void updateSelection(List<ProjectProveItem> list) {
        int selectedPosition = 0;
        // Counts up to the first flagged item and stops there, so only the first flagged item's
        // index is stored.
        for (ProjectProveItem item : list) {
            if (item.selected) {
                setSelectedPosition(selectedPosition);
                break;
            }
            selectedPosition++;
        }
    }

    private int getExtraCount() {
        return hasMore ? 1 : 0;
    }

    private int getDataCount() {
        return items.size();
    }

    private boolean isMoreItem(int position) {
        // The more entry sits right after the last item, at the position equal to the item count.
        return hasMore && position == getDataCount();
    }

    public void setListener(OnProveSelectListener listener) {
        this.listener = listener;
    }

    private ProjectProveItem getItem(int position) {
        return items.get(position);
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
            ButterKnife.bind(this, itemView);
            // Only the avatar responds to taps; the rest of the row and the more entry have no
            // click handling.
            avatar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Tapping the item that is already selected does nothing, so no rebind or callback
            // happens.
            if (selectedPosition == position) {
                return;
            }
            // The old item is unflagged and the new one flagged before both rows are notified, so
            // each rebinds with its updated marker.
            getItem(selectedPosition).selected = false;
            ProjectProveItem item = getItem(position);
            item.selected = true;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
            // Updated after the notifications so that the first call still targets the previously
            // selected row.
            setSelectedPosition(position);
            // Reports the newly selected item's content, not its position.
            if (listener != null) listener.onItemSelected(item.content);
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnProveSelectListener {

        void onItemSelected(String content);
    }
}
