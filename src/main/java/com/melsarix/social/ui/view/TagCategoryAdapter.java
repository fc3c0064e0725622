/*
 * Binds a list of tag strings into a single-choice row of pill-shaped text items, where the first
 * item has a rounded left end and the last a rounded right end. setTags copies the tags in and
 * marks only index 0 as checked. Tapping another item moves the checked flag, rebinds every row,
 * and then reports the new index to the registered listener. The checkedStates map and
 * selectedPosition together hold the selection, and each bind reads the map.
 */
package com.melsarix.social.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagCategoryAdapter extends RecyclerView.Adapter {


    /**
     * This adapter owns this list. setTags clears and refills it instead of keeping a reference to
     * the caller's list.
     */
    private List<String> tags = new ArrayList<>();

    private OnItemClickListener clickListener;

    /**
     * Index of the checked item. It starts at 0 to match the true flag that setTags puts on index
     * 0. The click handler compares taps against it.
     */
    private int selectedPosition;

    /**
     * Maps each position to whether it is checked. Every bind reads it for the selected state and
     * the icon, so each bound position needs an entry here.
     */
    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(Application.getInstance());
        return new VH(mInflater.inflate(R.layout.item_tag_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VH) {
            final VH vh = (VH) holder;

            // Picks the background by position so the row reads as one segmented strip. Index 0
            // gets the rounded left end, the last index the rounded right end, and the rest square
            // ends. With a single tag only the index 0 branch runs.
            if (position == 0) {
                // 设置左边有弧度的drawable
                vh.tvDes.setBackgroundDrawable(Application.getInstance().getResources().getDrawable(R.drawable.green_corner_selector_label_1));
            } else if (position == tags.size() - 1) {
                // 设置右边有弧度的drawable
                vh.tvDes.setBackgroundDrawable(Application.getInstance().getResources().getDrawable(R.drawable.green_corner_selector_label_3));
            } else {
                // 要是左右都没有弧度的drawable
                vh.tvDes.setBackgroundDrawable(Application.getInstance().getResources().getDrawable(R.drawable.green_corner_selector_label_2));
            }

            vh.tvDes.setText(tags.get(position));

            // One flag drives both the text's selected state, which the selector drawable shows,
            // and the check icon. INVISIBLE keeps the icon's space, so the text does not shift.
            vh.tvDes.setSelected(checkedStates.get(position));

            vh.ivIcon.setVisibility(checkedStates.get(position) ? View.VISIBLE : View.INVISIBLE);

            vh.tvDes.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the holder's position at tap time rather than the captured bind
                    // position, which can be stale after rebinding.
                    int position = holder.getAdapterPosition();
                    // Tapping the item that is already checked only records the click and returns,
                    // so the listener does not fire again.
                    if (position == selectedPosition) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The new index is marked before the old one is cleared. For example, going
                    // from 0 to 2 sets 2 to true, sets 0 to false, then stores 2.
                    // notifyDataSetChanged rebinds all rows, so both the old and the new row
                    // redraw.
                    checkedStates.put(position, true);
                    checkedStates.put(selectedPosition, false);
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The listener is told only after the selection state and the rows are
                    // updated.
                    if (null != clickListener) {
                        clickListener.onItemClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Replaces the tags and resets the flags so that only index 0 is true. Binding stops at
     * getItemCount, so map entries past the new size are never read.
     */
    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        for (int i = 0; i < this.tags.size(); i++) {
            checkedStates.put(i, i == 0 ? true : false);
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }


    /**
     * Holds the text and icon of one tag item. ButterKnife fills the two fields from the item view
     * in the constructor.
     */
    public class VH extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_des)
        TextView tvDes;

        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Called with the newly checked adapter position, and only when the selection actually
     * changes.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
