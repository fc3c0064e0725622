/*
 * Shows a CommonTimelineHeadCard as a single heading row in a list. onCreateViewHolder inflates
 * the timeline head layout into a TimelineHeadVH, and view binding fills its tvItemHead.
 * onBindViewHolder then copies applyStateText into that view. When applyState is the string "2",
 * the heading turns grey (0xff999999); any other state restores the layout's original text color.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 带头字
 */
public class CommonTimelineHeadProvider extends ItemViewProvider<CommonTimelineHeadCard, CommonTimelineHeadProvider.TimelineHeadVH> {

    public CommonTimelineHeadProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public TimelineHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Only the one-argument holder constructor is used here, so CommonVh attaches no item
        // click listener to this row.
        return new TimelineHeadVH(inflater.inflate(R.layout.item_emergency_progress_timeline_head, parent, false));
    }

    @Override
    public void onBindViewHolder(TimelineHeadVH holder, CommonTimelineHeadCard card) {
        holder.tvItemHead.setText(card.applyStateText);
        if (holder.defaultTextColors == null) {
            holder.defaultTextColors = holder.tvItemHead.getTextColors();
        }
        // The comparison is on the text "2", so a state such as "02" or " 2" gets the original
        // color.
        if(card.applyState.equals("2")){
            holder.tvItemHead.setTextColor(0xff999999);
        } else {
            holder.tvItemHead.setTextColor(holder.defaultTextColors);
        }
    }

    /**
     * The holder's only bound view is tvItemHead; CommonVh's constructor performs the binding.
     */
    public static class TimelineHeadVH extends CommonVh {

        @Bind(R.id.tv_item_head)
        TextView tvItemHead;

        ColorStateList defaultTextColors;

        public TimelineHeadVH(View itemView) {
            super(itemView);
        }

        public TimelineHeadVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
