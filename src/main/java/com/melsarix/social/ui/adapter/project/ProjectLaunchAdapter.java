/*
 * Shows ProjectSuperBean projects in a RecyclerView, filling each row with a cover image, title,
 * formatted creation time and state text. Callers change the data through clear and addBeans,
 * which edit the backing list and report exactly the changed range. onBindViewHolder reads rows by
 * position from that same list. VHItem is an inner class, so its click handler reads the adapter's
 * listener and list to report the tapped position and bean.
 */
package com.melsarix.social.ui.adapter.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发起项目列表
 */
public class ProjectLaunchAdapter extends RecyclerView.Adapter {

    /**
     * May stay null, and row taps are then ignored.
     */
    private LaunchItemClickListener listener;
    List<ProjectSuperBean> beans;  //数据结构

    private Context context;


    public interface LaunchItemClickListener {
        void onItemClick(int position, ProjectSuperBean project);
    }

    public ProjectLaunchAdapter(Context context) {
        this.context = context;
        this.beans = new ArrayList<>();
    }

    public void setListener(LaunchItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Skips the notice when the list is already empty; otherwise, for example, 5 rows are reported
     * with notifyItemRangeRemoved(0, 5).
     */
    public void clear() {
        if (!beans.isEmpty()) {
            // The size has to be read before clearing because it is the removed count.
            int oldSize = beans.size();
            beans.clear();
            notifyItemRangeRemoved(0, oldSize);
        }
    }

    /**
     * New items go after the current ones: with 3 rows and 4 new beans, the insert is reported at
     * position 3 with a count of 4.
     */
    public void addBeans(List<ProjectSuperBean> list) {
        int oldSize = beans.size();
        beans.addAll(list);
        notifyItemRangeInserted(oldSize, list.size());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_support_succeed_manage, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHItem) {

            ProjectSuperBean bean = getBean(position);

            final VHItem vhItem = (VHItem) holder;

            //设置项目图标
            if (!NetworkUtil.isMobileConnected(context)) {
                // The cover is requested only when NetworkUtil.isMobileConnected returns false.
                // bean.cover must be non-null here, since its thumb is read directly.
                ImageLoader.with(context)
                        .load(bean.cover.thumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(vhItem.projectIcon);
            } else {
                // Setting the default image on this branch replaces whatever a recycled holder
                // showed before.
                vhItem.projectIcon.setImageResource(R.mipmap.ic_avatar_default);
            }

            //标题
            vhItem.itemTitle.setText(bean.title);


            //更新时间
            if (!TextUtils.isEmpty(bean.createdAt)) {

                // Only non-empty createdAt text is formatted; an empty or null value shows an
                // empty string, so a recycled row loses its old date.
                String format = TimeFormatter.formatDate(bean.createdAt);

                vhItem.updateTime.setText(format);

            } else {
                vhItem.updateTime.setText("");
            }


            // RealmConstants.Project maps the raw state to its display text.
            String currState = RealmConstants.Project.getProjectStateText(bean.state);//当前状态
            vhItem.currStatus.setText(currState);

        }
    }

    /**
     * Positions come from RecyclerView or from a click; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    private ProjectSuperBean getBean(int position) {
        return beans.get(position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Bind(R.id.iv_item_logo)
        public ImageView projectIcon;
        @Bind(R.id.tv_supervise_time)
        public TextView itemTitle;
        @Bind(R.id.update_time)
        public TextView updateTime;
        @Bind(R.id.tv_document_name)
        public TextView currStatus;
        @Bind(R.id.rl_project_detail)
        public View rlProjectDetail;

        public VHItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Only the rl_project_detail container reacts to taps, not the whole row.
            rlProjectDetail.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            if (listener == null)
                return;


            // getAdapterPosition gives NO_POSITION while the item is being removed or updated, so
            // such taps are dropped.
            final int layoutPosition = getAdapterPosition();
            if (layoutPosition == RecyclerView.NO_POSITION)
                return;

            switch (v.getId()) {
                case R.id.rl_project_detail:
                    listener.onItemClick(layoutPosition, getBean(layoutPosition));
                    break;
                default:
                    break;
            }

        }
    }

}
