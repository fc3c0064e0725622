/*
 * Turns the items of a ProjectLoveProveCard into a row of avatar items. One extra trailing "more"
 * row is added when the card's count is larger than the number of items it delivered. Tapping an
 * avatar moves a single selection: the handler clears the old item's selected flag, sets the new
 * one, redraws both rows, records the new index in selectedPosition and passes the item's content
 * to the OnItemSelectedListener. updateCard replaces the whole list and takes selectedPosition
 * from the incoming items' own flags, so the flags and selectedPosition have to stay in step.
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
import com.melsarix.social.bean.card.project.ProjectLoveProveCard;
import com.melsarix.social.bean.project.prove.ProjectProveItem;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailProveNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProjectProveItem> items;
    /**
     * Index of the item whose selected flag is set. It starts at 0 and is changed only by
     * updateSelectedPosition and the click handler.
     */
    private int selectedPosition = 0;
    /**
     * True when the card reports more entries than it carries; it adds the footer row.
     */
    private boolean hasMoreItems;

    public interface OnItemSelectedListener {
        void onItemSelected(String text);
    }

    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public ProjectDetailProveNewAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private ProjectProveItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with hasMoreItems true gives 6 rows, and the last one is the footer.
        int extraCount = getExtraCount();
        return items.size() + extraCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and 0 is an avatar row; onCreateViewHolder switches on these same
        // two numbers.
        if (isFooterPosition(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is not a VHItem, so it binds nothing, and getItem is never called with
        // the footer index, which is one past the end of the list.
        if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;
            ProjectProveItem item = getItem(position);
            // Only the first row hides its divider.
            if (position == 0) {
                vhItem.divider.setVisibility(View.GONE);
            } else {
                vhItem.divider.setVisibility(View.VISIBLE);
            }
            // Glide loads only for a non-empty URL and only while the hosting activity is not
            // finishing; the default avatar shows while loading and on error.
            if (!TextUtils.isEmpty(item.avatar)) {
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> request = GlideApp.with(context).load(item.avatar);
                    request.error(R.mipmap.ic_avatar_default);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.into(vhItem.avatar);
                }
            }
            // The check mark follows the item's own flag, not selectedPosition, which is why the
            // click handler updates the flags.
            if (item.selected) {
                vhItem.selected.setVisibility(View.VISIBLE);
            } else {
                vhItem.selected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.item_project_detail_prove_item, parent, false);
                viewHolder = new VHItem(view);
                break;
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_project_detail_prove_more, parent, false);
                viewHolder = new MoreViewHolder(view);
                break;
            }
            default: {
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }
        }
        return viewHolder;
    }

    /**
     * Holder for one avatar row. Its avatar view is the click target that moves the selection.
     */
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
            avatar.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // NO_POSITION is returned for a row that is being removed or is not yet laid out;
            // returning early avoids indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Tapping the avatar that is already selected does nothing and does not notify the
            // listener.
            if (selectedPosition == position) {
                return;
            }
            // The old index is used to clear its flag and redraw its row before selectedPosition
            // is overwritten below.
            ProjectProveItem lastItem = getItem(selectedPosition);
            lastItem.selected = false;
            ProjectProveItem item = getItem(position);
            item.selected = true;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
            setSelectedPosition(position);
            if (listener != null) {
                // The listener receives the content of the newly selected item.
                listener.onItemSelected(item.content);
            }
        }
    }

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    private int getDataCount() {
        return items.size();
    }

    public void updateCard(ProjectLoveProveCard card) {
        // A null card or a null item list leaves the current rows untouched.
        if (card == null) {
            return;
        }
        List<ProjectProveItem> data = card.items;
        if (data == null) {
            return;
        }
        // Example: count 12 with 8 items shows the footer; count 8 with 8 items does not.
        hasMoreItems = card.count > data.size();
        // This runs before the list is replaced. If no incoming item is flagged, selectedPosition
        // keeps its previous value.
        updateSelectedPosition(data);
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    private void updateSelectedPosition(List<ProjectProveItem> data) {
        int position = 0;
        for (ProjectProveItem item : data) {
            if (item.selected) {
                setSelectedPosition(position);
                break;
            }
            position++;
        }
    }

    private int getExtraCount() {
        return hasMoreItems ? 1 : 0;
    }

    /**
     * The footer sits right after the last data item, at index items.size().
     */
    private boolean isFooterPosition(int position) {
        return hasMoreItems && position == getDataCount();
    }
}
