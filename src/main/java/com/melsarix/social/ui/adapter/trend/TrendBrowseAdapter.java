/*
 * Shows a scrolling feed of trend posts, each row built from one TrendBean with author, time,
 * text, a project card, a grid of cover images and a nested list of comments. Row taps become
 * calls on a TrendActionListener, and the host reports results back through addComment,
 * replaceComments, removeComment or onInformed. Those callbacks act on state left by the tap:
 * currentPosition and replyIndex name the row and comment a comment action targets, while
 * informPosition and the informing flag track the one inform toggle that may be pending at a time.
 * Data arrives through addAll, which also registers the listener on every bean.
 */
package com.melsarix.social.ui.adapter.trend;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.interaction.trend.TrendItemListener;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class TrendBrowseAdapter extends RecyclerView.Adapter {
    /**
     * Callbacks for the actions a row offers; the adapter only forwards ids from the tapped
     * TrendBean and takes results back through its public update methods.
     */
    public interface TrendActionListener extends TrendItemListener {
        /**
         * Called with the project uuid and the trend's own entity and id, after the row has been
         * recorded as current and replyIndex reset to -1.
         */
        void commentOnTrend(String uuid, String entity, String id);

        /**
         * receiver is the uuid of the tapped comment's sender, entity is the literal "comment"
         * from onItemClick, and id is that comment's commentId.
         */
        void replyToComment(String uuid, String receiver, String entity, String id);

        /**
         * id is the commentId of the last comment the trend currently holds.
         */
        void showMoreComments(String uuid, String id);

        void playVideo(String url);

        /**
         * state is the trend's current block value, not the desired one; the outcome has to come
         * back through onInformed.
         */
        void toggleInform(String uuid, int state);

        void openProject(String uuid, String template);
    }

    /**
     * Holder for one trend row; it owns a TrendCommentAdapter for its nested comment list and
     * receives both its own view clicks and taps on single comments.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener, TrendCommentAdapter.ReplyClickListener {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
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
        @BindView(R.id.iv_comment_flag)
        ImageView ivCommentFlag;
        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @BindView(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @BindView(R.id.iv_video_play)
        VideoPlayImageView ivVideoPlay;
        @BindView(R.id.iv_project_success_flag)
        ImageView ivProjectSuccessFlag;
        @BindView(R.id.iv_inform)
        ImageView ivInform;
        @BindView(R.id.ll_comment_list)
        LinearLayout llCommentList;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvShowMoreComment.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            rlProject.setOnClickListener(this);
            ivVideoPlay.setOnClickListener(this);
            ivInform.setOnClickListener(this);

            // The nested adapter is created once per holder and reused by every later bind, which
            // only swaps its items; the holder is its click listener, so a comment tap can be tied
            // back to this row's position.
            TrendCommentAdapter adapter = new TrendCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(TrendBrowseAdapter.this.context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every action is a listener call, so without a listener taps are ignored.
            if (listener == null) {
                return;
            }

            // The position is read at tap time rather than captured at bind, so inserts or
            // removals since the last bind still map to the right bean; NO_POSITION during a
            // pending layout update drops the tap.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean item = getItem(position);
            switch (v.getId()) {
                case R.id.iv_comment:
                    // Recording the row with replyIndex -1 before the call marks a comment on the
                    // trend itself, so a later addComment appends to this row.
                    setCurrentPosition(position);
                    setReplyIndex(-1);
                    listener.commentOnTrend(item.project.uuid, item.entity, item.id);
                    break;
                case R.id.rl_project:
                    if (item == null || item.project.uuid == null) {
                        return;
                    }
                    listener.openProject(item.project.uuid, item.project.template);
                    break;
                case R.id.tv_show_more_comment:
                    List<TrendCommentBean> comments = item.comments;
                    // Without a last comment there is nothing to pass, so the button is left as it
                    // is.
                    if (comments == null || comments.size() <= 0) {
                        break;
                    }
                    // The flag is cleared on the bean as well as on the view, so a rebind of this
                    // row does not bring the button back.
                    item.showMoreComment = false;
                    tvShowMoreComment.setVisibility(View.GONE);
                    setCurrentPosition(position);
                    setReplyIndex(-1);
                    // With comments c1, c2 and c3 loaded, c3's commentId is sent; the answer can
                    // then replace the row's comments through replaceComments, which targets the
                    // position recorded above.
                    TrendCommentBean last = comments.get(comments.size() - 1);
                    listener.showMoreComments(item.project.uuid, last.commentId);
                    break;
                case R.id.iv_video_play:
                    if (item == null || item.project.uuid == null) {
                        return;
                    }
                    // The trend's context field is what gets passed as the play url.
                    listener.playVideo(item.context);
                    break;
                case R.id.iv_inform:
                    // While one inform toggle is pending, inform taps on any row are ignored;
                    // onInformed or setInforming(false) reopens them.
                    if (informing) return;
                    informing = true;
                    // onInformed later reads the project uuid from the bean at this position, so
                    // the rows should not shift before the answer arrives.
                    setInformPosition(position);
                    listener.toggleInform(item.project.uuid, item.block);
                    break;
            }

        }

        @Override
        public void onItemClick(int replyPosition) {
            if (listener == null) {
                return;
            }

            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean item = getItem(position);
            setCurrentPosition(position);

            // replyPosition is the comment's index in the nested list, which mirrors item.comments
            // in order, so the same index picks the bean; tapping the second comment gives 1, and
            // replyIndex 1 is what a later removeComment removes.
            setReplyIndex(replyPosition);
            TrendCommentBean comment = item.comments.get(replyPosition);
            listener.replyToComment(item.project.uuid, comment.sender.uuid, "comment", comment.commentId);
        }
    }

    private Context context;
    private TrendActionListener listener;
    private List<TrendBean> items;
    /**
     * Row that addComment, replaceComments and removeComment act on; set by the comment-related
     * taps.
     */
    private int currentPosition;
    /**
     * Index within that row's comments for removeComment; -1 when the action was on the trend
     * rather than on a comment.
     */
    private int replyIndex;
    /**
     * True from an inform tap until onInformed runs; blocks further inform taps meanwhile.
     */
    private boolean informing;
    /**
     * Row whose project uuid onInformed uses to find every trend to flip.
     */
    private int informPosition;

    /**
     * Starts with an empty list; context is used for image loads, the finishing check and the
     * nested comment lists' layout managers.
     */
    public TrendBrowseAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Appends after the current last row, so 10 rows plus 5 beans notifies inserts at positions 10
     * to 14, then registers the listener on every bean, old and new alike.
     */
    public void addAll(final List<TrendBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
        registerBeans();
    }

    public void clear() {
        // An empty list returns early, so no zero-length removal is notified.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TrendBean item = getItem(position);
        VHItem vh = (VHItem) holder;
        if (item.user != null) {
            // Image loading is skipped while the activity is finishing, but the name is still set.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(item.user.avatar);
                request.error(R.mipmap.ic_avatar_default);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.into(vh.ivAvatar);
            }
            vh.tvName.setText(item.user.nickname);
        }

        // The inform toggle exists only for trends whose project uses the "love" template; block 0
        // shows the plain icon, 1 the crossed one, and any other value hides it.
        if (item.project != null && "love".equals(item.project.template)) {
            switch (item.block) {
                case 0:
                    vh.ivInform.setImageResource(R.mipmap.ic_project_inform);
                    vh.ivInform.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    vh.ivInform.setImageResource(R.mipmap.ic_project_inform_x);
                    vh.ivInform.setVisibility(View.VISIBLE);
                    break;
                default:
                    vh.ivInform.setVisibility(View.GONE);
                    break;
            }
        } else {
            vh.ivInform.setVisibility(View.GONE);
        }

        // These three types never get a comment button; other types get one only with a non-empty
        // project uuid, which the comment callback sends.
        if (!TextUtils.isEmpty(item.type)) {
            switch (item.type) {
                case "official_add":
                case "withdraw":
                case "project_verify":
                    vh.ivComment.setVisibility(View.GONE);
                    break;
                default:
                    if (item.project != null && item.project.uuid != null && item.project.uuid.length() > 0) {
                        vh.ivComment.setVisibility(View.VISIBLE);
                    } else {
                        vh.ivComment.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            vh.ivComment.setVisibility(View.GONE);
        }

        // created 0 means no timestamp, so the time line is hidden instead of showing a relative
        // time for 0.
        if (item.created != 0) {
            vh.tvTime.setVisibility(View.VISIBLE);
            String time = DateUtils.formatRelativeTime(item.created);
            vh.tvTime.setText(time);
        } else {
            vh.tvTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.title)) {
            vh.tvTitle.setVisibility(View.VISIBLE);
            vh.tvTitle.setText(item.title);
        } else {
            vh.tvTitle.setVisibility(View.GONE);
        }

        if (item.content != null && item.content.length() > 0) {
            vh.tvContent.setVisibility(View.VISIBLE);
            // The link movement method makes link spans in the content respond to taps.
            vh.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            vh.tvContent.setText(item.content);
        } else {
            vh.tvContent.setVisibility(View.GONE);
        }

        // The project card needs both a name and an introduction; with either one empty the whole
        // card is hidden.
        if (item.project == null || TextUtils.isEmpty(item.project.name) || TextUtils.isEmpty(item.project.introduction)) {
            vh.rlProject.setVisibility(View.GONE);
        } else {
            vh.rlProject.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.project.image)) {
                vh.ivProjectImg.setVisibility(View.VISIBLE);
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> request = GlideApp.with(context).load(item.project.image);
                    request.error(R.mipmap.ic_avatar_default);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.into(vh.ivProjectImg);
                }
            } else {
                vh.ivProjectImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_avatar_default));
            }
            if (!TextUtils.isEmpty(item.project.name)) {
                vh.tvProjectName.setVisibility(View.VISIBLE);
                vh.tvProjectName.setText(item.project.name);
            } else {
                vh.tvProjectName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.project.introduction)) {
                vh.tvProjectInfo.setVisibility(View.VISIBLE);
                // Leading and trailing whitespace is dropped before display.
                vh.tvProjectInfo.setText(item.project.introduction.trim());
            } else {
                vh.tvProjectInfo.setVisibility(View.GONE);
            }
        }

        // A fresh CardAdapter is built on each bind from the converted cover cards; the click
        // handler captures that same list, so a tap opens the photo viewer at the tapped index of
        // this trend's covers.
        if (item.images != null && !item.images.isEmpty()) {
            vh.rvTrendCover.setVisibility(View.VISIBLE);
            final Context ctx = vh.rvTrendCover.getContext();
            final CardAdapter adapter = new CardAdapter(ctx);
            final List coverCards = ProjectHelper.TrendConverter.toCoverCards(item);
            adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    if (!coverCards.isEmpty()) {
                        PageRouter.showCoverPhotos(ctx, coverCards, position);
                    }
                }
            });
            adapter.addAll(coverCards);
            // The layout manager and spacing decoration are added only the first time this
            // recycled RecyclerView is used; adding the decoration on each bind would stack the
            // spacing.
            if (vh.rvTrendCover.getLayoutManager() == null) {
                // Three equal columns where every cover takes one span, so seven covers fill rows
                // of 3, 3 and 1.
                GridLayoutManager manager = new GridLayoutManager(ctx, 3);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                vh.rvTrendCover.setLayoutManager(manager);
                // A 6 dp gap converted to pixels for this screen.
                vh.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(ctx, 6), 8));
            }
            vh.rvTrendCover.setAdapter(adapter);
        } else {
            vh.rvTrendCover.setVisibility(View.GONE);
        }

        if (item.comments != null && !item.comments.isEmpty()) {
            vh.ivCommentFlag.setVisibility(View.VISIBLE);
            vh.rvCommentList.setVisibility(View.VISIBLE);
            // The cast relies on the holder's constructor having installed a TrendCommentAdapter
            // on this list.
            TrendCommentAdapter adapter = (TrendCommentAdapter) vh.rvCommentList.getAdapter();
            adapter.replaceItems(item.comments);
            // Setting the same adapter again makes the nested list rebind fully.
            vh.rvCommentList.setAdapter(adapter);

            // The bean's showMoreComment decides the button; a tap on it clears the flag.
            if (item.showMoreComment) {
                vh.tvShowMoreComment.setVisibility(View.VISIBLE);
            } else {
                vh.tvShowMoreComment.setVisibility(View.GONE);
            }
            vh.llCommentList.setVisibility(View.VISIBLE);
        } else {
            vh.ivCommentFlag.setVisibility(View.GONE);
            vh.llCommentList.setVisibility(View.GONE);
        }

        // The video play button is hidden on every bind.
        vh.ivVideoPlay.setVisibility(View.GONE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_project_trend_item, parent, false);
        return new VHItem(view);
    }

    public void setReplyIndex(int replyIndex) {
        this.replyIndex = replyIndex;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private TrendBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Needs a listener set first; with none, no bean is registered, and setListener alone does not
     * catch up until the next addAll.
     */
    private void registerBeans() {
        if (items.isEmpty()) {
            return;
        }
        if (listener == null) {
            return;
        }
        for (TrendBean bean : items) {
            bean.register(listener);
        }
    }

    /**
     * Sets the inform guard directly, for example to reopen inform taps without a call to
     * onInformed.
     */
    public void setInforming(boolean informing) {
        this.informing = informing;
    }

    public void setInformPosition(int informPosition) {
        this.informPosition = informPosition;
    }

    public void setListener(TrendActionListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the comments of the row recorded by the last comment tap, creating the list for a
     * first comment, then rebinds that row so its nested list shows the addition.
     */
    public void addComment(TrendCommentBean comment) {
        TrendBean bean = getItem(currentPosition);
        if (bean.comments == null) {
            bean.comments = new ArrayList<>();
        }
        bean.comments.add(comment);
        notifyItemChanged(currentPosition);
    }

    /**
     * Swaps the current row's comments for the given list in place; the bean's comment list must
     * already exist.
     */
    public void replaceComments(List<TrendCommentBean> comments) {
        TrendBean bean = getItem(currentPosition);
        bean.comments.clear();
        bean.comments.addAll(comments);
        notifyItemChanged(currentPosition);
    }

    /**
     * Removes the comment at replyIndex from the current row, so it relies on an earlier tap on
     * that comment having set both indexes.
     */
    public void removeComment() {
        TrendBean bean = getItem(currentPosition);
        bean.comments.remove(replyIndex);
        notifyItemChanged(currentPosition);
    }

    /**
     * Only state 0 changes anything; any other value just reopens inform taps. A null state throws
     * on unboxing before the guard is reset.
     */
    public void onInformed(Integer state) {
        if (state == 0) {

            TrendBean bean = getItem(informPosition);
            String uuid = bean.project.uuid;

            // The new block is the opposite of the tapped trend's: 1 becomes 0, and 0 or any other
            // value becomes 1.
            int state2 = 1;
            if (bean.block == 1) {
                state2 = 0;
            }

            // flip the block state of every trend of the same project
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).project != null && items.get(i).project.uuid != null
                        && items.get(i).project.uuid.equals(uuid)) {
                    items.get(i).block = state2;
                }
            }
            // A full refresh is used because any number of rows may share the project.
            notifyDataSetChanged();
        }
        informing = false;
    }
}
