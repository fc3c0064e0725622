/*
 * Shows backed projects in a RecyclerView, one row per ProjectSuperBean, with a cover thumbnail,
 * title, creation time and state text. The adapter keeps its own list. clear and addItems change
 * that list and send range notifications, so only the affected rows are updated. Each VHItem
 * routes clicks on two views to itself. On a click it finds the bean at its current adapter
 * position and passes that bean's ids to the ProjectClickListener set through setListener.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProjectBackedAdapter extends RecyclerView.Adapter{

    private Context context;
    List<ProjectSuperBean> items;

    private ProjectClickListener listener;
    public void setListener(ProjectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given elements into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. A null or empty list gives an empty adapter.
     */
    public ProjectBackedAdapter(Context context, List<ProjectSuperBean> list) {
        this.context = context;
        this.items = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            this.items.addAll(list);
        }
    }

    /**
     * The size is read before clearing because the removal notice needs the old count. For
     * example, 5 rows gives a removal of positions 0 to 4. Nothing is sent when the list is
     * already empty.
     */
    public void clear(){
        if (!items.isEmpty()) {
            int size = items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Appends at the end. With 3 existing rows and 2 new beans, insertion is notified for
     * positions 3 and 4. A null list fails at addAll.
     */
    public void addItems(List<ProjectSuperBean> list) {
        int oldSize = items.size();
        this.items.addAll(oldSize, list);
        notifyItemRangeInserted(oldSize,list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout. attachToRoot is false because RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_support_succeed_support, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            ProjectSuperBean bean = getItem(position);
            VHItem item = (VHItem) holder;
            // The default avatar shows while the image loads and if loading fails. bean.cover must
            // not be null.
            Picasso.with(context)
                    .load(bean.cover.thumb)
                    .error(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .into(item.projectIcon);
            item.itemTitle.setText(bean.title);

            // When createdAt is empty, the text is cleared.
            if(!TextUtils.isEmpty(bean.createdAt)){
                String time = DateUtils.formatMinute(bean.createdAt);
                item.updateTime.setText(time);
            } else {
                item.updateTime.setText("");
            }

            // The numeric state is turned into display text by RealmConstants.
            String currText = RealmConstants.Project.getProjectStateText(bean.state);
            item.currStatus.setText(currText);
        }
    }

    /**
     * Has no bounds check, so callers must pass valid adapter positions.
     */
    private ProjectSuperBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_bank_logo)
        ImageView projectIcon;

        @Bind(R.id.tv_supervise_time)
        TextView itemTitle;

        @Bind(R.id.update_time)
        TextView updateTime;

        @Bind(R.id.tv_document_name)
        TextView currStatus;

        @Bind(R.id.rl_project_detail)
        View rlProjectDetail;

        @Bind(R.id.btn_see_project_order_detail)
        Button btnSeeProject;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rlProjectDetail.setOnClickListener(this);
            btnSeeProject.setOnClickListener(this);
        }

        /**
         * The listener is read at click time, so it may be set after rows are bound. Clicks are
         * ignored while the holder has no adapter position, such as just after its row was
         * removed.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ProjectSuperBean superProjectBean =getItem(position);
                    // The project row sends the uuid and template, and the button sends the order
                    // id. Other view ids are ignored.
                    switch (v.getId()) {
                        case R.id.rl_project_detail:
                            listener.onProjectDetail(superProjectBean.uuid,superProjectBean.template);
                            break;
                        case R.id.btn_see_project_order_detail:
                            listener.onOrderDetail(superProjectBean.orderId);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list, to handle the two navigation actions of a
     * row.
     */
    public interface ProjectClickListener {
        void onProjectDetail(String uuid,String template);

        void onOrderDetail(String orderId);
    }
}
