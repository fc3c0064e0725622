/*
 * Supplies the task-time row type for a CardAdapter: onCreateViewHolder inflates
 * item_manage_task_time and wraps it in a TaskTimeVH that carries the provider's click listener,
 * and onBindViewHolder copies a ProjectTaskTimeCard's shijian and desc into the holder's two text
 * views.
 */
package com.melsarix.social.project.manage.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.manage.card.ProjectTaskTimeCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class ProjectTaskTimeProvider extends ItemViewProvider<ProjectTaskTimeCard, ProjectTaskTimeProvider.TaskTimeVH> {


    public ProjectTaskTimeProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(TaskTimeVH holder, ProjectTaskTimeCard item) {
        holder.tvTime.setText(item.shijian);
        holder.tvDesc.setText(item.desc);
    }

    @Override
    public TaskTimeVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the root's layout attributes are resolved against it.
        View view = inflater.inflate(R.layout.item_manage_task_time, parent, false);

        return new TaskTimeVH(view, mOnItemClickListener);
    }

    /**
     * The fields are package-private so the generated binding in this package can assign them.
     */
    public class TaskTimeVH extends CommonVh {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public TaskTimeVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
