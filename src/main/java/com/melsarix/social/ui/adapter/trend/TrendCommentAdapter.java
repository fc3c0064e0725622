/*
 * Shows a trend's comments as a vertical list of rows, each row one text view filled with the
 * comment's span text. The adapter keeps its own copy of the comment list, refilled by
 * replaceItems each time the owning trend row is bound, and passes a tap on a comment to a
 * ReplyClickListener as that comment's index.
 */
package com.melsarix.social.ui.adapter.trend;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class TrendCommentAdapter extends RecyclerView.Adapter {
    public interface ReplyClickListener {
        /**
         * replyPosition is the tapped row's adapter position, which equals the comment's index in
         * the list last passed to replaceItems.
         */
        void onItemClick(int replyPosition);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.replyContent)
        EmojiconTextView replyContent;

        VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            replyContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION during a pending update drops the tap instead of passing -1 on.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            itemClickListener.onItemClick(position);
        }
    }

    private List<TrendCommentBean> items;
    private ReplyClickListener itemClickListener;

    public TrendCommentAdapter() {
        this(null);
    }

    /**
     * Copies the given comments into a new list, so later changes to the caller's list do not
     * reach the adapter; null or empty input leaves it empty.
     */
    public TrendCommentAdapter(List<TrendCommentBean> items) {
        this.items = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    public void setItemClickListener(ReplyClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The whole list is redrawn, so rows past a shorter list go away. A null beans throws.
     */
    public void replaceItems(List<TrendCommentBean> beans) {
        items.clear();
        items.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHItem vh = (VHItem) holder;
        TrendCommentBean bean = getItem(position);
        // makeSpanText builds the styled text, and the row holds no other state, so recycling
        // needs nothing else reset.
        vh.replyContent.setText(bean.makeSpanText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_project_detail_common, parent, false);
        return new VHItem(view);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public TrendCommentBean getItem(int position) {
        return items.get(position);
    }
}
