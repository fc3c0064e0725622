/*
 * Shows a list of projects in a RecyclerView, one row per project with cover thumbnail, title,
 * creation time and state text. Callers change the contents only through clear and addProjects,
 * and each call updates the projects list before sending the matching range notification. State
 * codes become text through RealmConstants.Project.getProjectStateText. A row click hands the
 * position and project to the optional listener.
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
import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProjectFocusAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Created empty in the constructor; clear and addProjects change it in place rather than
     * replacing it.
     */
    List<ProjectSuperBean> projects;
    private OnProjectClickListener listener;

    public void setListener(OnProjectClickListener listener) {
        this.listener = listener;
    }

    public ProjectFocusAdapter(Context context) {
        this.context = context;
        projects = new ArrayList<>();
    }

    public void clear() {
        // An empty list skips the removal notification, since no rows exist to remove.
        if (!projects.isEmpty()) {
            int oldSize = this.projects.size();
            this.projects.clear();
            notifyItemRangeRemoved(0, oldSize);
        }
    }

    public void addProjects(List<ProjectSuperBean> beans) {
        int oldSize = this.projects.size();
        // With 4 rows and 3 new beans, this appends at index 4 and notifies positions 4 to 6. A
        // null list throws.
        this.projects.addAll(oldSize, beans);
        notifyItemRangeInserted(oldSize, beans.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_underway, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            ProjectSuperBean item = getItem(position);
            VHItem vh = (VHItem) holder;
            // item.cover must be non-null because its thumb is read directly; the default avatar
            // covers both loading and load failure.
            Picasso.with(context).load(item.cover.thumb)
                    .error(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .into(vh.projectIcon);
            vh.itemTitle.setText(item.title);
            // A missing creation time clears the time, so a recycled row does not keep another's.
            if (!TextUtils.isEmpty(item.createdAt)) {
                String time = DateUtils.formatMinute(item.createdAt);
                vh.updateTime.setText(time);
            } else {
                vh.updateTime.setText("");
            }
            // The state code is mapped to display text by the helper, and the row shows that text
            // as returned.
            String state = RealmConstants.Project.getProjectStateText(item.state);
            vh.currStatus.setText(state);
        }
    }

    private ProjectSuperBean getItem(int position) {
        return projects.get(position);
    }

    @Override
    public int getItemCount() {
        return projects.size();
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

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // A removed or not yet laid-out row reports NO_POSITION and is ignored instead of
                // indexing the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onProjectClick(position, getItem(position));
                }
            }
        }
    }

    /**
     * Receives the clicked position together with the project stored there.
     */
    public interface OnProjectClickListener {
        void onProjectClick(int position, ProjectSuperBean item);
    }
}
