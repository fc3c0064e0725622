/*
 * Binds TimeLineCard data into one row of a vertical timeline: a dot, connector lines above and
 * below it, a title, a time and an optional action button. onCreateViewHolder inflates the row and
 * hands the provider's click listener to the holder. onBindViewHolder then sets the dot image,
 * line and spacer visibility, colours and button label from the card's flags. The button forwards
 * its adapter position only when that listener also implements OnInnerViewClickListener, so a
 * plain item listener gets no button callbacks.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TimeLineCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class TimeLineProvider extends ItemViewProvider<TimeLineCard, TimeLineProvider.ViewHolder> {

    public TimeLineProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override public void onBindViewHolder(ViewHolder holder, TimeLineCard card) {
        // Context comes from a bound view, so the provider stores none of its own.
        Context context = holder.ivTimeLinePoint.getContext();
        // An uncommitted step gets a grey dot, no time and no connector lines. The spacers are not
        // touched in this branch, and the normal dot replaces the current-step marker.
        if (card.isUnCommit) {
            holder.ivTimeLinePoint.setImageResource(R.mipmap.ic_center_logistics_circle_grey);
            holder.ivTimeLineCurrentPoint.setVisibility(View.GONE);
            holder.ivTimeLinePoint.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color999));
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.ivTimeLinePoint.setImageResource(R.mipmap.ic_center_logistics_first);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.common_green));
            // Both lines are shown first and then hidden below for an end step. A row recycled
            // from a first or last position therefore gets its lines back.
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            // The first step hides the line above its dot and shows the top spacer in its place,
            // keeping the column height. Other steps collapse the spacer; the last step does the
            // same at the bottom.
            if (card.isFirst) {
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.topSpace.setVisibility(View.VISIBLE);
            } else {
                holder.topSpace.setVisibility(View.GONE);
                holder.topLine.setVisibility(View.VISIBLE);
            }
            if (card.isLast) {
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.bottomSpace.setVisibility(View.VISIBLE);
            } else {
                holder.bottomSpace.setVisibility(View.GONE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
            // The current step swaps the plain dot for the separate current marker view, so
            // exactly one of the two is visible.
            if (card.isCurrent) {
                holder.ivTimeLineCurrentPoint.setVisibility(View.VISIBLE);
                holder.ivTimeLinePoint.setVisibility(View.GONE);
            } else {
                holder.ivTimeLineCurrentPoint.setVisibility(View.GONE);
                holder.ivTimeLinePoint.setVisibility(View.VISIBLE);
            }

        }
        holder.tvTitle.setText(card.title);
        holder.tvTime.setText(card.time);
        // Starts empty so the default case also clears any label left from a recycled row.
        String buttonText = "";
        // buttonState 1, 2 and 3 each pick a label and show the button; any other value, such as
        // 0, hides it. For example, state 3 shows the re-commit label.
        switch (card.buttonState) {
            case 1:
                buttonText = context.getString(R.string.project_verify_progress_change_info);
                holder.btn.setVisibility(View.VISIBLE);
                break;
            case 2:
                buttonText = context.getString(R.string.project_verify_progress_commit);
                holder.btn.setVisibility(View.VISIBLE);
                break;
            case 3:
                buttonText = context.getString(R.string.project_verify_progress_re_commit);
                holder.btn.setVisibility(View.VISIBLE);
                break;
            default:
                holder.btn.setVisibility(View.GONE);
                break;
        }
        holder.btn.setText(buttonText);
    }

    @Override public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, since the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_time_line, parent, false),
                mOnItemClickListener);
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its provider.
     */
    public class ViewHolder extends CommonVh {
        @BindView(R.id.top_space) Space topSpace;
        @BindView(R.id.top_line) View topLine;
        @BindView(R.id.bottom_line) View bottomLine;
        @BindView(R.id.iv_time_line_point) ImageView ivTimeLinePoint;
        @BindView(R.id.iv_time_line_current_point) ImageView ivTimeLineCurrentPoint;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.btn) Button btn;
        @BindView(R.id.bottomSpace) Space bottomSpace;

        /**
         * This constructor takes no listener, so the button gets no click handler here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            // The handler is set once per holder. The position is read at tap time with
            // getAdapterPosition, so it stays correct after rows move.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (onItemClickListener != null && onItemClickListener instanceof OnInnerViewClickListener) {
                        ((OnInnerViewClickListener) onItemClickListener).onInnerViewClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Implemented by item listeners that also want button taps. pos is the tapped row's adapter
     * position and can be RecyclerView.NO_POSITION while that row is being removed.
     */
    public interface OnInnerViewClickListener extends CardAdapter.OnItemClickListener {
        void onInnerViewClick(int pos);
    }
}
