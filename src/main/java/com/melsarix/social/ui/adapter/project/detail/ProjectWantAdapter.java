/*
 * Lists project want entries in a list-style view, reusing the reward row layout but showing only
 * the amount and title. getView recycles rows through a ViewHolder kept in the view's tag. It
 * reads entries from the wants list, which also supplies getCount.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectWantBean;

import java.util.List;

/**
 * 项目详情营救想法adapter
 */
public class ProjectWantAdapter extends BaseAdapter {

    private Context context;
    private List<ProjectWantBean> wants;

    @Override
    public Object getItem(int position) {
        return getWant(position);
    }

    @Override
    public int getCount() {
        return wants.size();
    }

    public ProjectWantBean getWant(int position) {
        return wants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.ivAvatar)
        ImageView ivAvatar;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The reward row layout is reused here; the avatar is hidden per row below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_detail_reward_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With an empty list no row is filled, and the fresh or recycled view is returned
        // unchanged.
        if (wants.size() > 0) {
            ProjectWantBean want = getWant(position);
            // The avatar is hidden on every fill, so no image is ever loaded into it here.
            holder.ivAvatar.setVisibility(View.GONE);
            holder.tvAmount.setText(String.valueOf(want.totalAmount));
            holder.tvTitle.setText(want.title);
        }
        return convertView;
    }


}
