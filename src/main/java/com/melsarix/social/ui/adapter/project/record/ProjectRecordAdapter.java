/*
 * Renders a record screen as one summary header at position 0, which shows support, money and
 * follow counts from a ProjectRecordBean, followed by one row per backer. The backers list holds
 * only the backer rows, so every adapter position is one more than the list index: getBacker
 * subtracts one, and the insert and remove notifications add one. getItemViewType picks type 0 for
 * the header and 1 for everything else, and onCreateViewHolder inflates a different layout for
 * each type. setRecord swaps the header data and refreshes only position 0, while clearBackers and
 * addBackers change only the rows after it.
 */
package com.melsarix.social.ui.adapter.project.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProjectRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProjectRecordBackerListBean> backers;
    /**
     * Header data. It starts as an empty bean built in the constructor and is replaced by
     * setRecord.
     */
    private ProjectRecordBean record;
    private OnRecordClickListener listener;

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public ProjectRecordAdapter(Context context) {
        this.context = context;
        this.record = new ProjectRecordBean();
        backers = new ArrayList<>();
        // The list is seeded only from the freshly built bean's backers, when that field is
        // non-null; records set later through setRecord never touch the list.
        if (null != this.record.backers) {
            this.backers.addAll(record.backers);
        }
    }


    public void clearBackers() {
        if (backers.isEmpty()) return;

        int count = backers.size();
        backers.clear();
        // Removal starts at position 1 because the header stays; with 5 backers, positions 1 to 5
        // are reported removed.
        notifyItemRangeRemoved(1, count);
    }

    public void addBackers(List<ProjectRecordBackerListBean> backers) {
        int curSize = this.backers.size();
        this.backers.addAll(curSize, backers);
        // The start is offset by one for the header: with 3 backers present and 2 added, positions
        // 4 and 5 are reported inserted.
        notifyItemRangeInserted(curSize + 1, backers.size());
    }

    public void setRecord(ProjectRecordBean record) {
        this.record = record;
        // Only the header row is rebound; the backer rows are left as they are.
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 is every position after the header, as chosen by getItemViewType.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_project_record, parent, false);
            return new RecordBackerViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_project_support_record_dream, parent, false);
            return new SupportViewHolder(view);
        }
        // getItemViewType only returns 0 or 1, so any other value throws.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecordBackerViewHolder) {
            RecordBackerViewHolder viewHolder = (RecordBackerViewHolder) holder;
            // The header takes the other branch, so the position here is at least 1 and maps to
            // backers index position minus one.
            ProjectRecordBackerListBean backer = getBacker(position);
            if (backer == null || backer.user == null) {
                if (!AppContextHolder.isActivityFinishing(context)) {
                    ImageLoader.with(context).clear(viewHolder.avatarImage);
                }
                viewHolder.avatarImage.setImageResource(R.mipmap.ic_avatar_default);
                viewHolder.nameText.setText("");
                viewHolder.timeText.setText("");
                viewHolder.moneyText.setText("");
                return;
            }
            if (!AppContextHolder.isActivityFinishing(context)) {
                ImageLoader.with(context)
                        .load(backer.user.avatarThumb)
                        .override(60, 60)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(viewHolder.avatarImage);
            }
            viewHolder.nameText.setText(backer.user.nickname);
            viewHolder.timeText.setText(DateUtils.formatRelativeSeconds(backer.createdAt));
            // A plus sign is added only when the amount is above zero; zero and negative values
            // print unchanged.
            if (backer.amount > 0) {
                viewHolder.moneyText.setText("+" + String.valueOf(backer.amount));
            } else {
                viewHolder.moneyText.setText(String.valueOf(backer.amount));
            }
        } else if (holder instanceof SupportViewHolder) {
            SupportViewHolder viewHolder = (SupportViewHolder) holder;
            // If there is no record, or the record has no counting, the header's text views keep
            // whatever they last showed.
            if (record == null) return;
            if (record.counting != null) {
                viewHolder.supportCountText.setText(String.valueOf(record.counting.supportCount));
                viewHolder.moneyCountText.setText(String.valueOf(record.counting.moneyCount));
                viewHolder.followCountText.setText(String.valueOf(record.counting.followCount));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the backer count for the header, so an empty list still yields the single
        // header row.
        return backers.size() + 1;
    }


    /**
     * Holds the header's three counter views and has no click handling, so position 0 never
     * reaches the listener.
     */
    class SupportViewHolder extends RecyclerView.ViewHolder {

        private TextView supportCountText;
        private TextView moneyCountText;
        private TextView followCountText;

        public SupportViewHolder(View itemView) {
            super(itemView);
            supportCountText = (TextView) itemView.findViewById(R.id.tv_support_people);
            moneyCountText = (TextView) itemView.findViewById(R.id.tv_support_money);
            followCountText = (TextView) itemView.findViewById(R.id.tv_support_look);
        }
    }


    /**
     * Same row layout and behaviour as the backer-only adapter, except that positions here include
     * the header.
     */
    class RecordBackerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView avatarImage;
        public TextView nameText;
        public TextView timeText;
        public TextView moneyText;
        public TextView statusText;

        public RecordBackerViewHolder(View itemView) {
            super(itemView);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.cv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            statusText.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The adapter position counts the header, so the index given to the listener is one
            // higher than the record's index in backers.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            listener.onItemClick(position, getBacker(position));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public interface OnRecordClickListener {
        void onItemClick(int index, ProjectRecordBackerListBean data);
    }

    // Position 0 is the summary header, so backers start at position 1.
    private ProjectRecordBackerListBean getBacker(int position) {
        // Position 0 would give index -1 and throw, so callers must pass only backer positions.
        return backers.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 0;
        }
        return 1;
    }

    /**
     * Only position 0 is the header; every later position is a backer row.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }


}
