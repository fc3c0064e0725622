/*
 * Lists comment activity in a RecyclerView, one row per TrendBean. Each row shows the commenter's
 * avatar and nickname, a relative time, the comment text and the project's image. Items accumulate
 * through addAll and are dropped by clear. Binding sets each view in every branch: it hides the
 * time and text when they are absent and falls back to the default avatar drawable for missing
 * images. Taps on a row or on its text report the adapter position and the bean to the
 * CommentActionListener.
 */
package com.melsarix.social.ui.adapter.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendProjectBean;
import com.melsarix.social.bean.trend.TrendUserBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论动态信息
 */

public class CommentMessageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows map one to one to positions with no header, so a clicked position is also the index
     * here.
     */
    private List<TrendBean> items;
    private CommentActionListener listener;

    public CommentMessageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private TrendBean getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Appends after the current items. For example, with 4 items and 3 new ones, the insertion
     * covers positions 4 to 6.
     */
    public void addAll(List<TrendBean> leaveDatas) {
        int positionStart = items.size();
        items.addAll(positionStart, leaveDatas);
        notifyItemRangeInserted(positionStart, leaveDatas.size());
    }

    public void clear() {
        // Returns early on an empty list, so no zero-length removal is announced.
        if (items.isEmpty()) return;
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            TrendBean trendBean = getItem(position);
            VHItem vh = (VHItem) holder;
            // Each branch below sets the avatar and name, because holders are reused across rows.
            TrendUserBean trendUserBean = trendBean.user;
            // When user is null, the default avatar is shown and the name is cleared.
            if (trendUserBean != null) {
                if (!TextUtils.isEmpty(trendUserBean.avatar)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideApp.with(context)
                                .load(trendBean.user.avatar)
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(vh.circleImageView);
                    }
                } else {
                    vh.circleImageView.setImageResource(R.mipmap.ic_avatar_default);
                }

                // An empty nickname clears the name text.
                if (!TextUtils.isEmpty(trendBean.user.nickname))
                    vh.tvName.setText(trendBean.user.nickname);
                else
                    vh.tvName.setText("");
            } else {
                vh.circleImageView.setImageResource(R.mipmap.ic_avatar_default);
                vh.tvName.setText("");
            }
            // A created value of 0 means there is no time to show, and GONE removes the view from
            // the layout.
            if (trendBean.created != 0) {
                vh.tvTime.setVisibility(View.VISIBLE);
                String ft = DateUtils.formatRelativeTime(trendBean.created);
                vh.tvTime.setText(ft);
            } else {
                vh.tvTime.setVisibility(View.GONE);
            }
            if (trendBean.content != null && trendBean.content.length() > 0) {
                vh.tvContents.setVisibility(View.VISIBLE);
                // LinkMovementMethod lets clickable spans in the comment text respond to taps.
                vh.tvContents.setMovementMethod(LinkMovementMethod.getInstance());
                vh.tvContents.setText(trendBean.content);
            } else {
                vh.tvContents.setVisibility(View.GONE);
            }
            TrendProjectBean trendProjectBean = trendBean.project;
            if (trendProjectBean != null) {
                if (!TextUtils.isEmpty(trendProjectBean.image)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        // The project image reuses the avatar default as its placeholder and error
                        // image.
                        GlideApp.with(context)
                                .load(trendBean.project.image)
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(vh.ivProjectImg);
                    }
                } else {
                    vh.ivProjectImg.setImageResource(R.mipmap.ic_avatar_default);
                }
            } else {
                vh.ivProjectImg.setImageResource(R.mipmap.ic_avatar_default);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.item_comment_message, parent, false);
        return new VHItem(view);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_avatar)
        CircleImageView circleImageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comments)
        TextView tvContents;
        @BindView(R.id.iv_project_img)
        ImageView ivProjectImg;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The comment text gets the same listener, so a tap on it reports the row as well.
            tvContents.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int position = getAdapterPosition();
            // Ignores the click while the row has no adapter position, such as during removal.
            if (position == RecyclerView.NO_POSITION) return;

            TrendBean trendBean = getItem(position);
            // The position is passed unchanged, since this adapter has no header row.
            listener.onItemClick(position, trendBean);
        }
    }

    public interface CommentActionListener {
        /**
         * 点击itemView
         *
         * @param position 点击的位置
         */
        void onItemClick(int position, TrendBean trendBean);
    }

}
