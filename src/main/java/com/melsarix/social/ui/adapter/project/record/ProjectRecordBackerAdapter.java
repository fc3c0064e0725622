/*
 * Shows a growing list of backer records in a RecyclerView, one row per record, with avatar,
 * nickname, relative time and signed amount. Callers page data in through addBackers, which
 * appends and reports only the inserted range, and clearBackers, which empties the list and
 * reports the removed range, so the RecyclerView updates just those rows. Binding and click
 * handling both read the same list through getBacker, so a position given to the listener indexes
 * that list directly. Every row tap is reported to Sensors Data analytics whether or not a
 * listener is set.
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
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProjectRecordBackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter: created empty in the constructor and changed only through clearBackers
     * and addBackers, which keep the RecyclerView notified.
     */
    private List<ProjectRecordBackerListBean> backers;
    private OnBackerClickListener listener;

    public void setListener(OnBackerClickListener listener) {
        this.listener = listener;
    }

    public ProjectRecordBackerAdapter(Context context) {
        this.context = context;
        backers = new ArrayList<>();
    }

    public void clearBackers() {
        // Returning early on an empty list avoids reporting a zero-length removal.
        if (backers.isEmpty()) return;

        // The size must be read before clear(), which resets it to zero; with 5 rows this reports
        // positions 0 to 4 removed.
        int count = backers.size();
        backers.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Appends at the end: with 10 rows present and 4 new records, positions 10 to 13 are reported
     * inserted. A null list throws from addAll.
     */
    public void addBackers(List<ProjectRecordBackerListBean> backers) {
        int curSize = this.backers.size();
        this.backers.addAll(curSize, backers);
        notifyItemRangeInserted(curSize, backers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_record, parent, false);
        return new BackerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BackerViewHolder) {
            BackerViewHolder backerViewHolder = (BackerViewHolder) holder;
            ProjectRecordBackerListBean backer = getBacker(position);
            // A row whose record or user is null returns here, so its views keep whatever a
            // recycled holder last showed.
            if (backer == null || backer.user == null) {
                return;
            }
            // When AppContextHolder.isActivityFinishing reports true for this context, no avatar
            // request is made and the image view keeps its previous content.
            if (!AppContextHolder.isActivityFinishing(context)) {
                // Requests a 60 by 60 image and shows the default avatar both while loading and on
                // error.
                ImageLoader.with(context)
                        .load(backer.user.avatarThumb)
                        .override(60, 60)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(backerViewHolder.avatarImage);
            }
            backerViewHolder.nameText.setText(backer.user.nickname);
            backerViewHolder.timeText.setText(DateUtils.formatRelativeSeconds(backer.createdAt));
            // A plus sign is added only when the amount is above zero. Zero prints as is, and a
            // negative value carries its own minus sign.
            if (backer.amount > 0) {
                backerViewHolder.moneyText.setText("+" + String.valueOf(backer.amount));
            } else {
                backerViewHolder.moneyText.setText(String.valueOf(backer.amount));
            }
        }
    }

    @Override
    public int getItemCount() {
        return backers.size();
    }


    /**
     * Binds the row views once per holder. The status text is hidden at creation and this adapter
     * never shows it again.
     */
    class BackerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView avatarImage;
        public TextView nameText;
        public TextView timeText;
        public TextView moneyText;
        public TextView statusText;

        public BackerViewHolder(View itemView) {
            super(itemView);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.cv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            // Hidden here so that no bind has to hide it again.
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
            // NO_POSITION means the holder's item has left the adapter's current data, so the tap
            // is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Passes the position along with the record at that same index in backers.
            listener.onItemClick(position, getBacker(position));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private ProjectRecordBackerListBean getBacker(int position) {
        return backers.get(position);
    }

    /**
     * There is a single view type; its value matches the type that ProjectRecordAdapter uses for
     * its backer rows, which share this row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Receives the tapped row's index and the backer record shown there.
     */
    public interface OnBackerClickListener {
        void onItemClick(int index, ProjectRecordBackerListBean data);
    }
}
