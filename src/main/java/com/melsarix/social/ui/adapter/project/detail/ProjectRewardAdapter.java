/*
 * Feeds a list-style view with project reward rows, each showing a cover image, amount, title and
 * a places line. The rewards list is kept by reference, so getCount and getReward read the
 * caller's current list. getView reuses convert views by storing a ViewHolder in each view's tag,
 * then fills it from the reward at that position.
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
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.util.ColorSpanUtils;

import java.util.List;

/**
 * 发起项目详情 回报
 */
public class ProjectRewardAdapter extends BaseAdapter {

    private Context context;
    private List<ProjectRewardBean> rewards;

    public ProjectRewardAdapter(Context context, List<ProjectRewardBean> rewards) {
        this.context = context;
        this.rewards = rewards;
    }

    @Override
    public Object getItem(int position) {
        return getReward(position);
    }

    @Override
    public int getCount() {
        return rewards.size();
    }

    public ProjectRewardBean getReward(int position) {
        return rewards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows shift.
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.ivAvatar)
        ImageView ivAvatar;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvPlaces)
        TextView tvPlaces;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag. Every view passed back here must therefore have come from this
        // branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_detail_reward_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectRewardBean reward = getReward(position);
        // A null cover or disabled loading skips the load and shows the default avatar.
        if (reward.cover != null && !NetworkUtil.isMobileConnected(context)) {
            ImageLoader.with(context)
                    .load(reward.cover.thumb)
                    .error(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .into(holder.ivAvatar);
        } else {
            ImageLoader.with(context).clear(holder.ivAvatar);
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
        // The amount is shown as is, with no number formatting.
        holder.tvAmount.setText(String.valueOf(reward.totalAmount));
        holder.tvTitle.setText(reward.title);
        // places chooses the last line: -1 hides it, 0 shows the first label, and any other value,
        // for example 3, is formatted into the second label and colored through ColorSpanUtils.
        if (reward.places == -1) {
            // Visibility is set on every branch because a recycled row may still carry another
            // reward's state.
            holder.tvPlaces.setVisibility(View.GONE);
        } else if (reward.places == 0) {
            holder.tvPlaces.setVisibility(View.VISIBLE);
            holder.tvPlaces.setText(R.string.project_detail_reward_places_label_first);
        } else {
            holder.tvPlaces.setVisibility(View.VISIBLE);
            holder.tvPlaces.setText(ColorSpanUtils.createColorSpan(context.getString(R.string.project_detail_reward_places_label_second,

                    reward.places), 0xfff25b4b, 1, 1));
        }
        return convertView;
    }


}
