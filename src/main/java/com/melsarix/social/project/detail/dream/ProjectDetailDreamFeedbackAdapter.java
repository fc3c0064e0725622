/*
 * Shows feedback-report items under one header row in a RecyclerView. Position 0 is the header
 * (view type 0), and positions 1 to n map to items[position - 1] (view type 1). An empty list
 * shows nothing at all, not even the header. A feedback row shows its title and joins each amount
 * entry, formatted through a string resource and parsed as HTML, with " - ".
 */
package com.melsarix.social.project.detail.dream;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectBackReportBean;

import java.util.List;

public class ProjectDetailDreamFeedbackAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed in, not copied; this class only reads it.
     */
    private List<ProjectBackReportBean> items;
    private Context context;

    public ProjectDetailDreamFeedbackAdapter(Context context, List<ProjectBackReportBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_project_detail_dream_feedback_head, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_project_detail_dream_feedback_item, parent, false);
            holder = new VHFeedbackItem(view);
        } else {
            // getItemViewType only returns 0 or 1, so this is reached only if those two methods
            // stop agreeing.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder has nothing to bind.
        if (holder instanceof VHFeedbackItem) {
            VHFeedbackItem feedbackItem = (VHFeedbackItem) holder;
            ProjectBackReportBean projectBackReportBean = getItem(position);
            if (projectBackReportBean != null) {
                // Rows with a null or empty amount list show no amount, only their own title.
                feedbackItem.tvTitle.setText(projectBackReportBean.title);
                if (projectBackReportBean.amount != null && !projectBackReportBean.amount.isEmpty()) {
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    // For amounts ["10", "20"] the text is format("10"), then " - ", then
                    // format("20"); no separator follows the last entry.
                    for (int i = 0; i < projectBackReportBean.amount.size(); i++) {
                        String amount = projectBackReportBean.amount.get(i);
                        stringBuilder.append(Html.fromHtml(context.getString(R.string.project_dream_feed_back_money,
                                amount)));
                        if (i < projectBackReportBean.amount.size() - 1) {
                            stringBuilder.append(" - ");
                        }
                    }
                    feedbackItem.tvAmount.setText(stringBuilder);
                } else {
                    // Clearing the text keeps a recycled holder from showing the previous row's
                    // amount.
                    feedbackItem.tvAmount.setText(null);
                }

            }
        }
    }

    // position 0 is the header, so data items are shifted by one
    private ProjectBackReportBean getItem(int position) {
        return items.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Three items give four rows, one being the header; zero items give zero rows.
        return items.size() > 0 ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        if (isHeadPosition(position)) {
            itemViewType = 0;
        } else if (isFeedbackItemPosition(position)) {
            itemViewType = 1;
        } else {
            // Only negative positions reach this.
            throw new IllegalArgumentException("wrong position: " + position);
        }
        return itemViewType;
    }

    private boolean isFeedbackItemPosition(int position) {
        return position >= 1;
    }

    private boolean isHeadPosition(int position) {
        return position == 0;
    }


    class VHFeedbackItem extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public VHFeedbackItem(View itemView) {
            super(itemView);
            // Fills tvAmount and tvTitle from the inflated row; both views must exist in the
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
