/*
 * Lists ProjectAppraiseBean entries as rows showing an avatar, nickname, amount, star rating,
 * content, relative time and a horizontal photo strip. Each VHItem binds its views and installs
 * its own ImageAdapter. onBindViewHolder fills every view from the bean at that position and hides
 * the views that have no data. A photo tap goes from the strip to the holder, which looks up its
 * current bean and passes that bean's image list and the tapped index to the adapter's
 * OnImageClickListener.
 */
package com.melsarix.social.trade.appraise.project;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraiseBean;
import com.melsarix.social.trade.refund.progress.ImageAdapter;
import com.melsarix.social.util.progress.TimeFormatter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProjectAppraiseAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * getItemCount reads this list's size on each call, so it must not be null.
     */
    private List<ProjectAppraiseBean> beans;
    /**
     * Optional; photo taps are dropped while it is null.
     */
    private OnImageClickListener imageClickListener;

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public ProjectAppraiseAdapter(Context context) {
        this.context = context;
        beans = new ArrayList<>();
    }

    public ProjectAppraiseAdapter(Context context, List<ProjectAppraiseBean> beans) {
        // The first constructor's empty list is replaced by the caller's list, which the adapter
        // then reads directly.
        this(context);
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same row layout; viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_comment, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            ProjectAppraiseBean bean = beans.get(position);
            VHItem vh = (VHItem) holder;
            // Without a user, the avatar falls back to the default and the nickname and amount
            // are cleared.
            if (bean.user != null) {
                Picasso.with(context).load(bean.user.avatarThumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(vh.ivAvatar);
                vh.tvNickname.setText(bean.user.nickname);
                // The amount is turned into text by string concatenation, put into
                // comment_project_rate and parsed as HTML.
                vh.tvSupport.setText(Html.fromHtml(context.getString(R.string.comment_project_rate, "" + bean.amount)));
            } else {
                // Cancelling the recycled holder's pending load stops an earlier bean's avatar
                // from replacing the default image.
                Picasso.with(context).cancelRequest(vh.ivAvatar);
                vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                vh.tvNickname.setText("");
                vh.tvSupport.setText("");
            }
            vh.rvStars.setRating(bean.stars);
            // Visibility is set in both branches because holders are reused, and a view hidden for
            // one bean must show again for the next.
            if (TextUtils.isEmpty(bean.content)) {
                vh.tvContent.setVisibility(View.GONE);
            } else {
                vh.tvContent.setVisibility(View.VISIBLE);
                vh.tvContent.setText(bean.content);
            }
            if (TextUtils.isEmpty(bean.createdAt)) {
                vh.tvCreatedAt.setVisibility(View.GONE);
            } else {
                vh.tvCreatedAt.setVisibility(View.VISIBLE);
                // createdAt is passed to TimeFormatter.formatRelativeTime, and the result is put
                // into the comment_time HTML string.
                vh.tvCreatedAt.setText(Html.fromHtml(context.getString(R.string.comment_time, TimeFormatter.formatRelativeTime(bean.createdAt))));
            }
            if (bean.images != null && !bean.images.isEmpty()) {
                vh.recyclerView.setVisibility(View.VISIBLE);
                ((ImageAdapter) vh.recyclerView.getAdapter()).setCovers(bean.images);
            } else {
                vh.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Non-static, so it reads the adapter's context, beans and listener.
     */
    class VHItem extends RecyclerView.ViewHolder implements ImageAdapter.OnPhotoClickListener {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_support)
        TextView tvSupport;
        @Bind(R.id.rv_stars)
        RatingView rvStars;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_created_at)
        TextView tvCreatedAt;
        @Bind(com.melsarix.library.widget.R.id.recycler_view)
        RecyclerView recyclerView;
        @Bind(R.id.tv_appraise_append_date)
        TextView tvAppraiseAppendData;
        @Bind(R.id.tv_appraise_append)
        TextView tvAppraiseAppend;

        public VHItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each holder gets its own ImageAdapter and receives that adapter's photo clicks.
            ImageAdapter adapter = new ImageAdapter(context);
            adapter.setOnPhotoClickListener(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the horizontal strip does not join the outer
            // list's nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onPhotoClick(View view, int position) {
            if (imageClickListener != null) {
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ProjectAppraiseBean bean = beans.get(pos);
                if (bean.images != null && !bean.images.isEmpty()) {
                    imageClickListener.onImageClick(view, bean.images, position);
                }
            }
        }
    }

    /**
     * Receives the tapped row's full image list and the index of the tapped photo.
     */
    public interface OnImageClickListener {
        void onImageClick(View v, List<CommonCoverBean> list, int pos);
    }
}
