/*
 * Shows a sale project's rewards as a list, one row per entry in rewards, with every row using a
 * VHItem. onBindViewHolder fills in the cover, amount and title, plus a places line chosen by the
 * places value.
 */
package com.melsarix.social.project.detail.sale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.util.ColorSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailSaleRewardAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 until entries are added.
     */
    private List<ProjectRewardBean> rewards;

    public ProjectDetailSaleRewardAdapter(Context context) {
        this.context = context;
        this.rewards = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_reward_item, parent, false);
        return new VHItem(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder as a VHItem, so the cast holds.
        VHItem holder = (VHItem) viewHolder;
        ProjectRewardBean reward = getReward(position);
        // A null entry leaves the row as it was last bound.
        if (reward == null) return;

        // The cover loads only when a thumbnail exists and image mode allows it. Otherwise the default
        // avatar is shown.
        if (reward.cover != null && !TextUtils.isEmpty(reward.cover.thumb) && !NetworkUtil.isMobileConnected(context)) {
            ImageLoader.with(context).load(reward.cover.thumb).placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(holder.ivAvatar);
        } else {
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
        // totalAmount is formatted into an HTML string resource, so the markup in it renders as
        // styled text.
        holder.tvAmount.setText(Html.fromHtml(context.getString(R.string.project_detail_reward_amount, reward.totalAmount)));
        holder.tvTitle.setText(reward.title);

        // A places value of -1 shows supportNumber with label_three. A positive value shows that
        // count with label_second; for example, places 5 fills 5 into it. Zero or any other
        // negative value shows label_first. The last two ColorSpanUtils arguments are 3 and 1 for
        // -1, and "2".length(), which is 1, and 1 for a positive value.
        if (reward.places == -1) {
            holder.tvPlaces.setVisibility(View.VISIBLE);
            holder.tvPlaces.setText(ColorSpanUtils.createColorSpan(context.getString(R.string.project_detail_reward_places_label_three, reward.supportNumber),
                    0xFFF25B4B, 3, 1));
        } else if (reward.places > 0) {
            holder.tvPlaces.setVisibility(View.VISIBLE);
            holder.tvPlaces.setText(ColorSpanUtils.createColorSpan(context.getString(R.string.project_detail_reward_places_label_second, reward.places),
                    0xFFF25B4B, "2".length(), 1));
        } else {
            holder.tvPlaces.setVisibility(View.VISIBLE);
            holder.tvPlaces.setText(R.string.project_detail_reward_places_label_first);
        }
    }

    /**
     * Uses List.get, so a position outside rewards throws IndexOutOfBoundsException.
     */
    private ProjectRewardBean getReward(int position) {
        return rewards.get(position);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    /**
     * Static, so the holders keep no reference to the adapter or its context.
     */
    static class VHItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        /**
         * This numeric id must stay in step with the binder's lookup of tvTitle.
         */
        @Bind(2131297965)
        TextView tvTitle;
        @Bind(R.id.tvPlaces)
        TextView tvPlaces;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
