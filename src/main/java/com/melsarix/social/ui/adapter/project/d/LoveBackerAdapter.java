/*
 * Lists a project's backers with no header. Each row shows an avatar, nickname, relative time and
 * signed amount, and adapter positions equal list indices. Data changes only through addAll, which
 * appends, and clear, which empties the list; both send range notifications so only the affected
 * rows are updated instead of the whole list rebinding. A tap on a row reports its position and
 * backer to an optional listener.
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
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持列表
 */
public class LoveBackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter; addAll copies element references into it, so later changes to the
     * caller's list do not change which rows exist here.
     */
    private List<ProjectRecordBackerListBean> backers;
    private LoveBackerClickListener listener;

    public LoveBackerAdapter(Context context) {
        this.context = context;
        this.backers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_project_record, parent, false);
        return new BackerViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder ignores viewType and always
        // inflates the backer row layout.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BackerViewHolder) {
            BackerViewHolder viewHolder = (BackerViewHolder) holder;
            ProjectRecordBackerListBean bean = getItem(position);
            // Return before touching any view when the bean or its user is missing, since the
            // nickname and avatar read from user.
            if (null == bean || null == bean.user) return;
            // Only the image request depends on AppContext's finishing check; the text fields are
            // set either way.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> with = GlideApp.with(context).load(bean.user.avatarThumb);
                {
                    // Avatars are requested at 60x60, with the default avatar as both placeholder
                    // and error image.
                    with.override(60, 60);
                    with.error(R.mipmap.ic_avatar_default);
                    with.placeholder(R.mipmap.ic_avatar_default);
                    with.into(viewHolder.avatar);
                }

            }
            viewHolder.name.setText(bean.user.nickname);
            viewHolder.time.setText(DateUtils.formatRelativeSeconds(bean.createdAt));
            // Only positive amounts get a plus sign: 30 becomes "+30", while 0 and -10 print as
            // they are.
            if (bean.amount > 0) {
                viewHolder.money.setText("" + "+" + String.valueOf(bean.amount));
            } else {
                viewHolder.money.setText(String.valueOf(bean.amount));
            }
        }
    }

    public void addAll(List<ProjectRecordBackerListBean> list) {
        int positionStart = backers.size();
        backers.addAll(positionStart, list);
        // Appending at the old size means the inserted range starts there; with 4 existing
        // backers, adding 3 notifies positions 4 to 6.
        notifyItemRangeInserted(positionStart, list.size());
    }

    public void clear() {
        // There is nothing to remove when the list is already empty, so the method returns without
        // sending a zero-length removal.
        if (backers.isEmpty()) {
            return;
        }
        int itemCount = backers.size();
        backers.clear();
        // Removes all former positions, 0 through itemCount-1, in one range.
        notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public int getItemCount() {
        return backers.size();
    }

    public void setListener(LoveBackerClickListener listener) {
        this.listener = listener;
    }

    private ProjectRecordBackerListBean getItem(int position) {
        return backers.get(position);
    }

    class BackerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView avatar;
        public TextView name;
        public TextView time;
        public TextView money;
        public TextView status;

        public BackerViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.cv_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            // The status text in the shared row layout is hidden for this list.
            status.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // Taps on a row that is being removed report NO_POSITION and are dropped, so getItem
            // is never called with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onBackerClick(position, getItem(position));
        }
    }

    public interface LoveBackerClickListener {

        void onBackerClick(int position, ProjectRecordBackerListBean backer);
    }
}
