/*
 * Shows a single-choice list of group-on numbers: the bean with checked set is drawn with white
 * text on a green fill, and the others with green text on a white fill. checkedPosition is shared
 * between binding and clicks. Binding a checked bean records its position, and a click on an
 * unchecked row clears the bean at checkedPosition, checks the clicked bean, refreshes both rows
 * and moves checkedPosition. NumListener hears about every click on a valid position once a
 * listener is present.
 */
package com.melsarix.social.ui.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.publish.groupon.GroupOnNumBean;

import java.util.List;

public class PublishGroupOnNumAdapter extends RecyclerView.Adapter {

    private Context context;

    List<GroupOnNumBean> beans;

    public interface NumListener {
        void onItemClick(int position, GroupOnNumBean bean);
    }

    private NumListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder uses this context for the string, colors and drawables, and
        // RecyclerView always creates a holder before binding it.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_publish_group_on_num, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Indexes by the holder's adapter position instead of the position argument.
        GroupOnNumBean bean = getBean(holder.getAdapterPosition());
        VHItem item = (VHItem) holder;
        // The number becomes a string by concatenation and is passed as the format argument of
        // publish_group_on_num.
        item.num.setText(context.getString(R.string.publish_group_on_num, "" + bean.num));
        if(bean.checked) {
            // Records where the selection lies so a later click knows which bean to clear; only
            // rows that are actually bound update it.
            checkedPosition = holder.getAdapterPosition();
            item.num.setTextColor(context.getResources().getColor(R.color.common_white));
            item.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_green_full_shape));
        } else {
            item.num.setTextColor(context.getResources().getColor(R.color.common_green));
            item.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_white_full_shape));
        }
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    private GroupOnNumBean getBean(int position) {
        return beans.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.num)
        TextView num;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION) {
                return;
            }
            GroupOnNumBean bean = getBean(position);
            // Clicking the row that is already checked changes nothing but still reaches the
            // listener below.
            if(!bean.checked) {
                // move the single selection from the previously checked item
                GroupOnNumBean checked = getBean(checkedPosition);
                bean.checked = true;
                checked.checked = false;
                // Example: with checkedPosition 2 and a click on row 4, bean 2 is unchecked, bean
                // 4 is checked, rows 2 and 4 are rebound with their new colors, and
                // checkedPosition becomes 4.
                notifyItemChanged(checkedPosition);
                notifyItemChanged(position);
                checkedPosition = position;
            }
            listener.onItemClick(position, bean);
        }
    }

    /**
     * Stays 0 until a checked bean is bound, so a click before that clears the bean at index 0.
     */
    private int checkedPosition;


}
