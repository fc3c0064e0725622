/*
 * Builds a backer list for a project record with one summary header on top. Position 0 shows the
 * record's support, money and follow counts, and positions 1 onward each show one backer with
 * avatar, nickname, relative time and signed amount. The backers list and the record are held
 * apart: backers change through addAll and clear, and the header changes through setRecord.
 * Because the header takes position 0, every list index is the adapter position minus one, and
 * each change notification is shifted by one to match. Row taps go to an optional listener with
 * the position and the backer.
 */
package com.melsarix.social.ui.adapter.project.d;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆梦计划支持列表
 */
public class DreamBackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the Glide load and for the finishing-activity check before each avatar load.
     */
    private Context context;
    private List<ProjectRecordBackerListBean> backers;
    private DreamBackerClickListener listener;
    /**
     * Source of the header counts; it starts as an empty bean so the header can bind before
     * setRecord is called.
     */
    private ProjectRecordBean record;

    public DreamBackerAdapter(Context context) {
        this.context = context;
        // A freshly built record is used here, so the backers copied below are only those that
        // bean holds after construction, when its list is non-null; later data arrives through
        // addAll.
        this.record = new ProjectRecordBean();
        this.backers = new ArrayList<>();
        List<ProjectRecordBackerListBean> records = record.backers;
        if (null != records) {
            backers.addAll(records);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // View type 1 is a backer row and 0 is the header, matching getItemViewType; any other
        // value throws.
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_project_record, parent, false);
            viewHolder = new RecordBackerViewHolder(v);
        } else if (viewType == 0) {
            View v = inflater.inflate(R.layout.layout_project_support_record_dream, parent, false);
            viewHolder = new SupportViewHolder(v);
        } else {
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordBackerViewHolder) {
            RecordBackerViewHolder viewHolder = (RecordBackerViewHolder) holder;
            ProjectRecordBackerListBean bean = getItem(position);
            // Return before touching any view when the bean or its user is missing, since the name
            // and avatar both read from user.
            if (null == bean || null == bean.user) return;
            // Only the image request depends on AppContext's finishing check; the name, time and
            // amount are set either way.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> with = GlideApp.with(context).load(bean.user.avatarThumb);
                {
                    // Decodes at 60x60, with the default avatar as placeholder while loading and
                    // as fallback on error.
                    with.override(60, 60);
                    with.error(R.mipmap.ic_avatar_default);
                    with.placeholder(R.mipmap.ic_avatar_default);
                    with.into(viewHolder.avatar);
                }
            }

            viewHolder.name.setText(bean.user.nickname);
            viewHolder.time.setText(DateUtils.formatRelativeSeconds(bean.createdAt));
            // Positive amounts get an explicit plus sign, so 50 shows as "+50", while 0 shows as
            // "0" and -20 as "-20" from String.valueOf alone.
            if (bean.amount > 0) {
                viewHolder.money.setText("" + "+" + String.valueOf(bean.amount));
            } else {
                viewHolder.money.setText(String.valueOf(bean.amount));
            }
        } else if (holder instanceof SupportViewHolder) {
            SupportViewHolder viewHolder = (SupportViewHolder) holder;
            // setRecord accepts null, in which case the header is left unbound; the counts are
            // also skipped when counting is null.
            if (null == record) return;
            if (null != record.counting) {
                viewHolder.supportCount.setText(String.valueOf(record.counting.supportCount));
                viewHolder.supportMoney.setText(String.valueOf(record.counting.moneyCount));
                viewHolder.supportLook.setText(String.valueOf(record.counting.followCount));
            }
        }
    }

    public void addAll(List<ProjectRecordBackerListBean> list) {
        int positionStart = backers.size();
        backers.addAll(positionStart, list);
        // New backers take list indices from positionStart, but adapter positions one higher
        // because of the header; with 3 backers, adding 2 inserts adapter positions 4 and 5.
        notifyItemRangeInserted(positionStart + 1, list.size());
    }

    public void clear() {
        if (backers.isEmpty()) {
            return;
        }
        int itemCount = backers.size();
        backers.clear();
        // Removal starts at adapter position 1 so the header at 0 stays.
        notifyItemRangeRemoved(1, itemCount);
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so even an empty backer list still shows the summary.
        return backers.size() + 1;
    }

    public void setListener(DreamBackerClickListener listener) {
        this.listener = listener;
    }

    private ProjectRecordBackerListBean getItem(int position) {
        // Converts an adapter position to a list index; position 0 would give -1, so only backer
        // rows may call this.
        return backers.get(position - 1);
    }

    public void setRecord(ProjectRecordBean record) {
        this.record = record;
        // Rebinds only the header row; backer rows are left as they are.
        notifyItemChanged(0);
    }

    class RecordBackerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView avatar;
        public TextView name;
        public TextView time;
        public TextView money;
        public TextView status;

        public RecordBackerViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.cv_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            // This list shows no status, so the status text in the shared row layout is hidden.
            status.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Passes the adapter position, not the list index, together with the backer that
            // getItem resolves from it.
            listener.onRecordItemClick(position, getItem(position));
        }
    }

    public interface DreamBackerClickListener {

        void onRecordItemClick(int position, ProjectRecordBackerListBean backer);
    }

    class SupportViewHolder extends RecyclerView.ViewHolder {

        private TextView supportCount;
        private TextView supportMoney;
        private TextView supportLook;

        public SupportViewHolder(View itemView) {
            super(itemView);
            supportCount = (TextView) itemView.findViewById(R.id.tv_support_people);
            supportMoney = (TextView) itemView.findViewById(R.id.tv_support_money);
            supportLook = (TextView) itemView.findViewById(R.id.tv_support_look);
        }
    }
}
