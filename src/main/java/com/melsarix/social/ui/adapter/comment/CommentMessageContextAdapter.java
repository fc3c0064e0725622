/*
 * Shows a list of trend entries, where entries with an empty entity become a head row showing an
 * unread count and all others become full item rows with author, text, project card, image grid
 * and nested comment list. Data enters through addAll, which also registers the action listener on
 * every entry, and leaves through clear, remove or a head click. Item clicks record the clicked
 * row in position and, for a reply, the comment index in commentPosition; addComment, setComments
 * and removeComment later act on that stored row, so they depend on a preceding click. User
 * actions are forwarded to the CommentActionListener set by setListener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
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

/**
 * 评论消息上下文
 */
public class CommentMessageContextAdapter extends RecyclerView.Adapter {

    /**
     * These type strings mark entries that offer no comment button; onBindViewHolder hides
     * ivComment for each of them.
     */
    private static final String TREND_TYPE_OFFICIAL_ADD = "official_add"; // 官方添加
    private static final String TREND_TYPE_WITHDRAW = "withdraw"; // 提现
    private static final String TREND_TYPE_VERIFY = "project_verify"; // 项目审核

    /**
     * View types chosen by getItemViewType and matched in onCreateViewHolder; any other value
     * makes onCreateViewHolder throw.
     */
    private static final int VH_TYPE_HEAD = 1;
    private static final int VH_TYPE_ITEM = 2;

    private Context context;
    private List<TrendBean> items;
    private CommentActionListener listener;

    /**
     * Adapter index of the row last clicked for commenting or replying; addComment, setComments
     * and removeComment all read it.
     */
    private int position;
    /**
     * Index inside that row's comment list of the comment being replied to, or -1 when the click
     * was on the row itself rather than a comment.
     */
    private int commentPosition;

    public CommentMessageContextAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private TrendBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Null or empty input is ignored without notifying. For example with 3 items held and 2 added,
     * start is 3 and the inserted range reported is 3 to 4.
     */
    public void addAll(List<TrendBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(beans);
        notifyItemRangeInserted(start, beans.size());

        // Registration walks the whole list, not only the new beans, so earlier entries are
        // registered again on each call.
        registerListeners();
    }

    /**
     * Reports removal of the full range from 0; with 5 items it notifies a removal of 5 rows
     * starting at 0.
     */
    public void clear() {
        if (items.isEmpty()) {
            return;
        }
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty entity string selects the head layout; any non-empty entity selects the
        // full item layout.
        return TextUtils.isEmpty(items.get(position).entity) ? VH_TYPE_HEAD : VH_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every optional view below is switched both to VISIBLE and to GONE, because holders are
        // recycled and would otherwise keep the previous entry's state.
        TrendBean bean = getItem(position);
        if (holder instanceof VHItem) {
            VHItem vh = (VHItem) holder;
            if (bean.user != null) {
                // Image loads are skipped when AppContext reports the activity as finishing; the
                // avatar then keeps whatever it showed before.
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context).load(bean.user.avatar)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vh.ivAvatar);
                }
                vh.tvName.setText(bean.user.nickname);
            } else {
                vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                vh.tvName.setText("");
            }
            if (!TextUtils.isEmpty(bean.type)) {
                // iconForStatus returns -1 when the type has no badge icon; any other value is
                // used as a drawable resource id.
                int status = ProjectHelper.TrendConverter.iconForStatus(bean.type);
                if (status != -1) {
                    vh.ivAvatarFlag.setVisibility(View.VISIBLE);
                    vh.ivAvatarFlag.setImageResource(status);
                } else {
                    vh.ivAvatarFlag.setVisibility(View.GONE);
                }
                switch (bean.type) {
                    case TREND_TYPE_OFFICIAL_ADD:
                    case TREND_TYPE_WITHDRAW:
                    case TREND_TYPE_VERIFY:
                        vh.ivComment.setVisibility(View.GONE);
                        break;
                    default:
                        vh.ivComment.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // With no type there is neither a badge nor a comment button.
                vh.ivComment.setVisibility(View.GONE);
                vh.ivAvatarFlag.setVisibility(View.GONE);
            }
            // A zero created value means no timestamp, so the time view is hidden instead of
            // showing a formatted zero.
            if (bean.created != 0) {
                vh.tvTime.setVisibility(View.VISIBLE);
                String timeString = DateUtils.formatRelativeTime(bean.created);
                vh.tvTime.setText(timeString);
            } else {
                vh.tvTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.title)) {
                vh.tvTitle.setVisibility(View.VISIBLE);
                vh.tvTitle.setText(bean.title);
            } else {
                vh.tvTitle.setVisibility(View.GONE);
            }
            if (bean.content != null && bean.content.length() > 0) {
                vh.tvContent.setVisibility(View.VISIBLE);
                // LinkMovementMethod makes link spans inside the content clickable instead of
                // plain text.
                vh.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                vh.tvContent.setText(bean.content);
            } else {
                vh.tvContent.setVisibility(View.GONE);
            }

            // The project card appears only when the project has both a name and an introduction.
            if (bean.project != null &&
                    !TextUtils.isEmpty(bean.project.name) &&
                    !TextUtils.isEmpty(bean.project.introduction)) {
                vh.rlProject.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(bean.project.image)) {
                    vh.ivProjectImg.setVisibility(View.VISIBLE);
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideApp.with(context).load(bean.project.image)
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(vh.ivProjectImg);
                    }
                } else {
                    // Without a project image the default avatar drawable is set directly, so a
                    // recycled holder does not keep a previous project's image.
                    vh.ivProjectImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_avatar_default));
                }
                if (!TextUtils.isEmpty(bean.project.name)) {
                    vh.tvProjectName.setVisibility(View.VISIBLE);
                    vh.tvProjectName.setText(bean.project.name);
                } else {
                    vh.tvProjectName.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.project.introduction)) {
                    vh.tvProjectInfo.setVisibility(View.VISIBLE);
                    vh.tvProjectInfo.setText(bean.project.introduction);
                } else {
                    vh.tvProjectInfo.setVisibility(View.GONE);
                }
            } else {
                vh.rlProject.setVisibility(View.GONE);
            }

            if (bean.images != null && !bean.images.isEmpty()) {
                vh.rvTrendCover.setVisibility(View.VISIBLE);
                // Reuses the photo adapter installed in the VHItem constructor rather than
                // creating one per bind.
                ProjectDetailPhotoAdapter pdpa = (ProjectDetailPhotoAdapter) vh.rvTrendCover.getAdapter();
                pdpa.setPhotos(ProjectHelper.TrendConverter.toImageUrls(bean));
                vh.rvTrendCover.setAdapter(pdpa);
            } else {
                vh.rvTrendCover.setVisibility(View.GONE);
            }

            // Without comments the whole comment block, including its header, is hidden; the
            // nested list itself is only shown in the other branch.
            if (bean.comments == null || bean.comments.isEmpty()) {
                vh.ivCommentFlag.setVisibility(View.GONE);
                vh.llCommentList.setVisibility(View.GONE);
            } else {
                vh.ivCommentFlag.setVisibility(View.VISIBLE);
                vh.rvCommentList.setVisibility(View.VISIBLE);

                // Reuses the comment adapter installed in the holder constructor and replaces its
                // items with this entry's comments.
                TrendCommentAdapter tca = (TrendCommentAdapter) vh.rvCommentList.getAdapter();
                tca.replaceItems(bean.comments);
                vh.rvCommentList.setAdapter(tca);
                // showMoreComment is cleared by the show-more click handler, so after that click a
                // rebind keeps the link hidden.
                if (bean.showMoreComment) {
                    vh.tvShowMoreComment.setVisibility(View.VISIBLE);
                } else {
                    vh.tvShowMoreComment.setVisibility(View.GONE);
                }
                vh.llCommentList.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof VHHead) {
            VHHead vh = (VHHead) holder;
            // Only an UnreadNumberBean carries the avatar url and count; for a plain TrendBean the
            // head views keep what they showed before.
            UnreadNumberBean numberBean = null;
            if (bean instanceof UnreadNumberBean) {
                numberBean = (UnreadNumberBean) bean;
            }
            if (numberBean != null) {
                if (!TextUtils.isEmpty(numberBean.url)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideApp.with(context)
                                .load(numberBean.url).placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(vh.avatar);
                    }
                }
                // The count is passed to the string resource as text, for example a number of 3 is
                // passed as "3".
                vh.tvNumber.setText(context.getString(R.string.comment_message_heard, "" + numberBean.number));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder;

        if (viewType == VH_TYPE_HEAD) {
            View itemView = inflater.inflate(R.layout.item_comment_message_context_head, parent, false);
            viewHolder = new VHHead(itemView);
        } else if (viewType == VH_TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.item_comment_message_context, parent, false);
            viewHolder = new VHItem(itemView);
        } else {
            // Only reachable if getItemViewType returns something other than the two constants
            // above.
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    /**
     * Out-of-range positions, including negative ones, are ignored without notifying.
     */
    public void remove(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    class VHHead extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_message)
        LinearLayout llMessage;

        public VHHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the message area reacts to clicks, not the whole head row.
            llMessage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // NO_POSITION means the holder is being removed or not yet laid out, so the click is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The entry at index 0 is removed, not the clicked adapter position, and the removal
            // is notified before the listener runs.
            items.remove(0);
            notifyItemRemoved(0);

            listener.onHeadClick();
        }
    }

    /**
     * Full item row holder; it also receives clicks from its nested photo grid and its nested
     * comment list.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener,
            ProjectDetailPhotoAdapter.OnPhotoClickListener,
            TrendCommentAdapter.ReplyClickListener {

        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.iv_avatar_flag)
        ImageView ivAvatarFlag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_content)
        EmojiconTextView tvContent;
        @BindView(R.id.rv_trend_cover)
        RecyclerView rvTrendCover;
        @BindView(R.id.iv_project_img)
        ImageView ivProjectImg;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_info)
        TextView tvProjectInfo;
        @BindView(R.id.rl_project)
        RelativeLayout rlProject;
        @BindView(R.id.iv_live_cover)
        ImageView ivLiveCover;
        @BindView(R.id.fl_stream)
        View flStream;
        @BindView(R.id.iv_comment_flag)
        ImageView ivCommentFlag;
        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @BindView(R.id.footer_list)
        View footerList;
        @BindView(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @BindView(R.id.ll_comment_list)
        LinearLayout llCommentList;

        public VHItem(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Only these four views get this holder as click listener; onClick then switches on
            // the clicked view's id.
            tvShowMoreComment.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            rlProject.setOnClickListener(this);
            ivLiveCover.setOnClickListener(this);

            // Each holder gets its own photo and comment adapters here once; onBindViewHolder only
            // swaps their data.
            ProjectDetailPhotoAdapter pdpa = new ProjectDetailPhotoAdapter(context,
                    R.layout.item_project_detail_photo_85);
            rvTrendCover.setHasFixedSize(true);
            // Cover photos are laid out four per row.
            rvTrendCover.setLayoutManager(new GridLayoutManager(context, 4));
            rvTrendCover.setAdapter(pdpa);
            pdpa.setListener(this);

            TrendCommentAdapter tca = new TrendCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(tca);
            tca.setItemClickListener(this);
        }

        // 图片被点击
        @Override
        public void onPhotoClick(ImageView view, int position) {
            // Without a listener or a valid adapter position the photo click is dropped.
            if (listener == null) {
                return;
            }
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            TrendBean bean = getItem(adapterPosition);
            if (bean.images == null || bean.images.isEmpty()) {
                return;
            }
            // position here is the index inside the photo grid, passed with the full image list of
            // this entry.
            listener.onCoverClick(view, bean.images, position);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean bean = getItem(adapterPosition);

            switch (v.getId()) {
                // 点击评论
                case R.id.iv_comment:
                    // Stores the row so a later addComment or setComments updates it; -1 marks
                    // that no specific comment is targeted.
                    setPosition(adapterPosition);
                    setCommentPosition(-1);
                    // The project uuid comes from the nested project when present, otherwise from
                    // the entry's own projectUuid field.
                    listener.onEntityClick(bean.project != null ? bean.project.uuid : bean.projectUuid, bean.entity, bean.id);
                    break;
                // 显示更多评论
                case R.id.tv_show_more_comment:
                    List<TrendCommentBean> comments = bean.comments;
                    if (comments == null || comments.size() <= 0) {
                        return;
                    }
                    // Clearing the flag keeps the link hidden on rebinding, and it is hidden
                    // immediately without waiting for a rebind.
                    bean.showMoreComment = false;
                    tvShowMoreComment.setVisibility(View.GONE);
                    setPosition(adapterPosition);
                    setCommentPosition(-1);
                    listener.onProjectContextClick(bean.project.uuid, bean.context);
                    break;
            }
        }

        @Override
        public void onItemClick(int position) {
            if (listener == null) {
                return;
            }
            // The adapter position is read now because the holder may since have moved or been
            // removed.
            int adapterPosition = getAdapterPosition();

            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean bean = getItem(adapterPosition);

            setPosition(adapterPosition);
            // position is the index of the tapped comment inside this row's comment list;
            // removeComment later removes exactly that index.
            setCommentPosition(position);

            // The reply target is built from that comment's project, sender uuid and nickname,
            // with the fixed type "comment".
            TrendCommentBean commentBean = bean.comments.get(position);
            listener.onReplyClick(commentBean.projectUuid,
                    commentBean.sender.uuid, "comment",
                    commentBean.commentId,
                    commentBean.sender.nickname);
        }
    }

    /**
     * Does nothing without items or before setListener has been called, so the listener must be
     * set before addAll for entries to be registered.
     */
    private void registerListeners() {
        if (items.isEmpty()) {
            return;
        }
        if (listener == null) {
            return;
        }
        for (TrendBean item : items) {
            item.register(listener);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Acts on the row stored in position by the last click and redraws only that row.
     */
    public void addComment(TrendCommentBean commentBean) {
        TrendBean trendBean = getItem(position);
        trendBean.comments.add(commentBean);
        notifyItemChanged(position);
    }

    public void setComments(List<TrendCommentBean> commentBeans) {
        TrendBean trendBean = getItem(position);
        // Replaces the row's comment list contents in place, then redraws that row.
        trendBean.comments.clear();
        trendBean.comments.addAll(commentBeans);
        notifyItemChanged(position);
    }

    public void removeComment() {
        TrendBean trendBean = getItem(position);
        // Removes the comment at commentPosition, which is a valid index only after a reply click
        // set it.
        trendBean.comments.remove(commentPosition);
        notifyItemChanged(position);
    }

    /**
     * Extends TrendItemListener, which is the type each entry receives in registerListeners.
     */
    public interface CommentActionListener extends TrendItemListener {

        void onHeadClick();

        void onCoverClick(ImageView view, List<CommonCoverBean> images, int position);

        void onProjectContextClick(String projectUUID, String context);

        void onEntityClick(String projectUUID, String entity, String id);

        void onReplyClick(String projectUUID, String senderUuid, String type, String commentId, String nickname);

    }
}
