/*
 * Shows a list of trend posts, each with author, type icon, time, title, text, an optional shared
 * project block, a photo grid and an inline comment list, and routes taps to an
 * OnCommentActionListener. onCreateViewHolder builds a VHItem that creates one nested photo
 * adapter and one nested comment adapter, and onBindViewHolder refills those same adapters for
 * each trend. Tapping the comment button or a comment entry saves clickedPosition and
 * commentPosition, which addComment and removeComment later use to edit that trend's comments and
 * redraw the row. addAll registers the beans with the listener only if setOnCommentActionListener
 * was called first.
 */
package com.melsarix.social.ui.adapter.comment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.bean.trend.TrendProjectBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.interaction.trend.TrendItemListener;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailPhotoAdapter;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentMessageDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TrendBean> beans;
    /**
     * Index of the trend whose comment button or comment entry was tapped last; it is 0 until the
     * first tap.
     */
    private int clickedPosition;
    /**
     * Index within that trend's comments of the tapped entry, or -1 when the comment button was
     * used instead.
     */
    private int commentPosition;

    /**
     * Receives every tap callback; each handler returns early while it is null.
     */
    private OnCommentActionListener listener;

    /**
     * The holder is itself the listener for its own buttons and for the callbacks of the two
     * nested adapters it creates, so each callback can look up its trend through
     * getAdapterPosition.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener, ProjectDetailPhotoAdapter.OnPhotoClickListener, TrendCommentAdapter.ReplyClickListener {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar; // 头像
        @BindView(R.id.iv_avatar_flag)
        ImageView ivAvatarFlag; // 头像右下图标
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tv_name)
        TextView tvName; // 昵称
        @BindView(R.id.tv_title)
        TextView tvTitle; // 标题
        @BindView(R.id.tv_time)
        TextView tvTime; // 时间
        @BindView(R.id.iv_comment)
        ImageView ivComment; // 评论按钮
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle; // 副标题
        @BindView(R.id.tv_content)
        EmojiconTextView tvContent; // 动态内容
        @BindView(R.id.rv_trend_cover)
        RecyclerView rvTrendCover; // 动态图
        @BindView(R.id.iv_project_img)
        ImageView ivProjectImg;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName; // 项目 标题
        @BindView(R.id.tv_project_info)
        TextView tvProjectInfo; // 项目 内容
        @BindView(R.id.rl_project)
        RelativeLayout rlProject; // 项目信息
        @BindView(R.id.iv_live_cover)
        ImageView ivLiveCover; // 直播视频封面
        @BindView(R.id.fl_stream)
        View flStream; // 直播视频
        @BindView(R.id.iv_comment_flag)
        ImageView ivCommentFlag; // 评论标识
        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList; // 评论列表
        @BindView(R.id.footer_list)
        View footerList; //评论footer

        public VHItem(View itemView) {
            super(itemView);

            // Binding has to run first, because the view fields stay null until ButterKnife fills
            // them.
            ButterKnife.bind(this, itemView);

            ivComment.setOnClickListener(this);
            rlProject.setOnClickListener(this);

            ivLiveCover.setOnClickListener(this);

            // 项目图片
            ProjectDetailPhotoAdapter projectPhotoAdapter = new ProjectDetailPhotoAdapter(context, R.layout.item_project_detail_photo_85);
            // The photo adapter is made once per holder in a four-column grid and is fetched back
            // with getAdapter in onBindViewHolder instead of being recreated for each row.
            rvTrendCover.setHasFixedSize(true);
            rvTrendCover.setLayoutManager(new GridLayoutManager(context, 4));
            rvTrendCover.setAdapter(projectPhotoAdapter);
            projectPhotoAdapter.setListener(this);

            // 评论列表
            TrendCommentAdapter trendCommentAdapter = new TrendCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(trendCommentAdapter);
            trendCommentAdapter.setItemClickListener(this);

        }

        @Override
        public void onPhotoClick(ImageView view, int position) {
            // 点击大图查看
            if (listener == null) {
                return;
            }
            // getAdapterPosition returns NO_POSITION while the row is being removed or its layout
            // is pending; the guard keeps getItem from being called with -1.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            TrendBean item = getItem(pos);
            // position is the index inside the photo grid, and it is passed on together with the
            // trend's full cover list.
            if (item.images != null && !item.images.isEmpty()) {
                listener.onImageClick(view, item.images, position);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean item = getItem(pos);
            // Only the comment button is handled here; it starts a new comment on the trend rather
            // than a reply.
            if (v.getId() == R.id.iv_comment) {
                // 点击评论
                setClickedPosition(pos);
                // -1 records that no single comment was chosen, which tells this tap apart from a
                // reply.
                setCommentPosition(-1);
                // A trend without a project block (bind hides it then) passes the trend's own
                // project id.
                listener.onCommentClick(item.project != null ? item.project.uuid : item.projectUuid, item.entity, item.id);
            }
        }

        @Override
        public void onItemClick(int index) {
            // 点击评论列表项
            if (listener == null) {
                return;
            }
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            TrendBean trendBean = getItem(pos);
            setClickedPosition(pos);
            setCommentPosition(index);
            // index comes from the nested TrendCommentAdapter, which onBindViewHolder filled from
            // this same trend's comments, so it points into this list.
            TrendCommentBean comment = trendBean.comments.get(index);
            // The reply is sent with "comment" as the type, plus the sender's uuid and nickname so
            // the reply can be addressed to them.
            listener.onReplyClick(trendBean.project != null ? trendBean.project.uuid : trendBean.projectUuid, comment.sender.uuid, "comment", comment.commentId, comment.sender.nickname);
        }
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list; callers pass adapter
     * positions or the saved clickedPosition.
     */
    private TrendBean getItem(int pos) {
        return beans.get(pos);
    }

    public void addAll(List<TrendBean> trendBeans) {
        if (trendBeans == null || trendBeans.isEmpty()) {
            return;
        }
        // The old size is where the new rows start; for example, with 10 trends present and 5
        // added, rows 10 to 14 are reported as inserted.
        int start = this.beans.size();
        this.beans.addAll(trendBeans);
        notifyItemRangeInserted(start, trendBeans.size());
        // Registration runs over every bean in the list, including ones added by earlier calls.
        registerBeans();
    }


    public CommentMessageDetailAdapter(Context context) {
        this.context = context;
        beans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VHItem holders.
        TrendBean trendBean = getItem(position);
        VHItem vhItem = (VHItem) holder;

        // 拥有者
        if (trendBean.user != null) {
            // The Glide load is skipped while the activity is finishing; the avatar view then
            // keeps whatever image it already showed.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context)
                        .load(trendBean.user.avatar)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(vhItem.ivAvatar);
            }
            vhItem.tvName.setText(trendBean.user.nickname);
        } else {
            // Resetting the avatar and name keeps a recycled row from showing the previous trend's
            // author.
            vhItem.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            vhItem.tvName.setText("");
        }



        if (!TextUtils.isEmpty(trendBean.type)) {
            String type = trendBean.type;
            // 头像小图标
            int resId = ProjectHelper.TrendConverter.iconForStatus(type);
            // iconForStatus returns -1 when the type has no badge icon, and the badge is then
            // hidden.
            if (resId != -1) {
                vhItem.ivAvatarFlag.setVisibility(View.VISIBLE);
                vhItem.ivAvatarFlag.setImageResource(resId);
            } else {
                vhItem.ivAvatarFlag.setVisibility(View.GONE);
            }

            // 评论按钮
            if ("official_add".equals(type) || "withdraw".equals(type) || "project_verify".equals(type)) {
                vhItem.ivComment.setVisibility(View.GONE);
            } else {
                vhItem.ivComment.setVisibility(View.VISIBLE);
            }
        } else {
            vhItem.ivComment.setVisibility(View.GONE);
            vhItem.ivAvatarFlag.setVisibility(View.GONE);
        }


        // 发布时间
        if (trendBean.created != 0) {
            vhItem.tvTime.setVisibility(View.VISIBLE);

            long timestamp = trendBean.created;
            String time = DateUtils.formatRelativeTime(timestamp);
            vhItem.tvTime.setText(time);
        } else {
            vhItem.tvTime.setVisibility(View.GONE);
        }

        // 动态标题
        if (!TextUtils.isEmpty(trendBean.title)) {
            vhItem.tvTitle.setVisibility(View.VISIBLE);
            vhItem.tvTitle.setText(trendBean.title);
        } else {
            vhItem.tvTitle.setVisibility(View.GONE);
        }

        // 动态内容
        if (trendBean.content != null && trendBean.content.length() > 0) {
            vhItem.tvContent.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets link spans inside the content respond to taps.
            vhItem.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            vhItem.tvContent.setText(trendBean.content);
        } else {
            vhItem.tvContent.setVisibility(View.GONE);
        }

        // 分享项目信息
        TrendProjectBean project = trendBean.project;
        // The project block is shown only when the project has both a name and an introduction.
        if (project == null || TextUtils.isEmpty(project.name) || TextUtils.isEmpty(trendBean.project.introduction)) {
            vhItem.rlProject.setVisibility(View.GONE);
        } else {
            vhItem.rlProject.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(trendBean.project.image)) {
                vhItem.ivProjectImg.setVisibility(View.VISIBLE);
                // 分享项目图片
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(trendBean.project.image)
                            .error(R.mipmap.ic_avatar_default)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .into(vhItem.ivProjectImg);
                }
            }else {
                // Without a project image, the default avatar drawable is shown in its place.
                vhItem.ivProjectImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_avatar_default));
            }

            // 分享项目名称
            if (!TextUtils.isEmpty(project.name)) {
                vhItem.tvProjectName.setVisibility(View.VISIBLE);
                vhItem.tvProjectName.setText(trendBean.project.name);
            } else {
                vhItem.tvProjectName.setVisibility(View.GONE);
            }

            // 分享项目内容
            if (!TextUtils.isEmpty(project.introduction)) {
                vhItem.tvProjectInfo.setVisibility(View.VISIBLE);
                vhItem.tvProjectInfo.setText(trendBean.project.introduction);
            } else {
                vhItem.tvProjectInfo.setVisibility(View.GONE);
            }
        }


        // 动态的图
        List<CommonCoverBean> images = trendBean.images;
        if (images == null || images.isEmpty()) {
            vhItem.rvTrendCover.setVisibility(View.GONE);
        } else {
            vhItem.rvTrendCover.setVisibility(View.VISIBLE);
            // The photo adapter reused here is the one made in the holder constructor; it is given
            // URL strings from TrendConverter rather than the cover beans.
            ProjectDetailPhotoAdapter adapter = (ProjectDetailPhotoAdapter) vhItem.rvTrendCover.getAdapter();
            // 转换动态图片
            List<String> imageUrls = ProjectHelper.TrendConverter.toImageUrls(trendBean);
            adapter.setPhotos(imageUrls);
            vhItem.rvTrendCover.setAdapter(adapter);
        }

        // 评论列表
        List<TrendCommentBean> comments = trendBean.comments;
        if (comments == null || comments.isEmpty()) {
            vhItem.ivCommentFlag.setVisibility(View.GONE);
            vhItem.rvCommentList.setVisibility(View.GONE);
        } else {
            vhItem.ivCommentFlag.setVisibility(View.VISIBLE);
            vhItem.rvCommentList.setVisibility(View.VISIBLE);
            TrendCommentAdapter adapter = (TrendCommentAdapter) vhItem.rvCommentList.getAdapter();
            // The comment adapter receives this trend's own comment list, the same one that
            // addComment and removeComment change.
            adapter.replaceItems(trendBean.comments);
            vhItem.rvCommentList.setAdapter(adapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_comment_message_detail, parent, false);
        return new VHItem(itemView);
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }

    private void registerBeans() {
        if (beans.isEmpty()) {
            return;
        }
        // Without a listener nothing is registered; beans added before setOnCommentActionListener
        // are only registered by a later addAll.
        if (listener == null) {
            return;
        }
        for (TrendBean trendBean : beans) {
            trendBean.register(listener);
        }
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public void addComment(TrendCommentBean bean) {
        // Edits the trend at the saved clickedPosition, which is set by the comment button or by a
        // comment entry.
        TrendBean item = getItem(clickedPosition);
        // A trend that had no comments gets a new list; the rebind from notifyItemChanged then
        // shows the comment list, because it is no longer empty.
        if (item.comments == null) {
            item.comments = new ArrayList<>();
        }
        item.comments.add(bean);
        notifyItemChanged(clickedPosition);
    }

    public void removeComment() {
        // Removes the entry at the index saved by onItemClick from the trend at clickedPosition,
        // then redraws that row.
        getItem(clickedPosition).comments.remove(commentPosition);
        notifyItemChanged(clickedPosition);
    }

    /**
     * Extends TrendItemListener so that registerBeans can hand this listener to each TrendBean.
     */
    public interface OnCommentActionListener extends TrendItemListener {
        void onImageClick(ImageView view, List<CommonCoverBean> coverBeans, int index);

        /**
         * projectId is the shared project's uuid when the trend has a project, and otherwise the
         * trend's own projectUuid.
         */
        void onCommentClick(String projectId, String entity, String trendId);

        /**
         * uuid and commentNickName identify the sender of the comment being replied to; commentId
         * is that comment's id.
         */
        void onReplyClick(String projectId, String uuid, String trendType, String commentId, String commentNickName);
    }
}
