/*
 * Shows one post in detail (author, body, pictures, channel tags, favorite and like counters)
 * above a paged comment list with reply, like, report and delete actions. Taps go to the nullable
 * presenter `model`, and the `PostDetailView` callbacks then adjust local counters and adapter
 * rows in place instead of reloading. Before each request the fragment records the target row or
 * comment (`commentPosition`, `deletePosition`, `replyPosition`, `selectedComment`,
 * `currentComment`), and the matching callback reads it back. Input switches between a collapsed
 * bar (`etContent`) and an expanded bar (`etContent2`) with an emoji pager. Changes made on the
 * sub-comment screen come back through the companion's pending state and `pendingPosition` in
 * `onResumed`.
 */
package com.melsarix.social.seriousIllness.view

import android.app.Dialog
import android.os.Handler
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import com.melsarix.social.util.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.business.modulation.sdk.util.EmojiHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.ImageLoader
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.router.Router
import com.melsarix.social.seriousIllness.adapter.PostCommentAdapter
import com.melsarix.social.seriousIllness.adapter.PostDetailPictureAdapter
import com.melsarix.social.seriousIllness.adapter.PostIconPagerAdapter
import com.melsarix.social.seriousIllness.adapter.TagFlowAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.seriousIllness.presenter.PostContract
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.ui.activity.PictureViewActivity
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.AppContextHolder
import com.melsarix.social.util.BottomSheetUtil
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.UriRouter
import com.tmall.ultraviewpager.UltraViewPager
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Inflates `activity_post_detail` through `BaseView`. All view properties below look up views in
 * `rootView` with `!!`, so none may be touched before the view exists.
 */
class PostDetailFragment :
    BaseView<PostContract>(R.layout.activity_post_detail), PostDetailView {

    /**
     * The post last passed to `showPost`. Its id feeds refresh, comment paging, sending,
     * favoriting, liking and reporting, so these send a null id until `showPost` has run.
     */
    private var post: PostBean? = null

    /**
     * Built on the first `showReportOptions` call and reused afterwards. Its item callback reads
     * `reportTargetType` and `replyTarget` at click time, so one dialog serves both post and
     * comment reports.
     */
    private var reportDialog: Dialog? = null

    /**
     * True while the emoji pager is shown or about to be shown. The keyboard listener checks it so
     * that hiding the keyboard for the pager does not collapse the input panel.
     */
    private var iconVisible = false
    /**
     * Adapter row of the comment whose like is in flight; `onCommentLiked` and `onCommentUnliked`
     * redraw this row.
     */
    private var commentPosition: Int = 0
    /**
     * Row being replied to; `onReplySent` redraws it.
     */
    private var replyPosition: Int = 0
    /**
     * 1 means the expanded input replies to `currentComment`, 0 means a new comment on the post.
     * It picks both the hint text and the send call.
     */
    private var replyMode: Int = 0
    /**
     * 1 reports `replyTarget` (a comment), 0 reports the post.
     */
    private var reportTargetType: Int = 0

    /**
     * Comment chosen from a row's report button.
     */
    private var replyTarget: CommentBean? = null
    /**
     * Comment whose like is toggled. The like callbacks change its fields directly, and the row
     * redraw shows them.
     */
    private var selectedComment: CommentBean? = null
    /**
     * Comment being replied to. Its author name goes into the hint, and its reply count is bumped
     * in `onReplySent`.
     */
    private var currentComment: CommentBean? = null
    /**
     * Line cap put back when the body is collapsed again.
     */
    private val maxLines: Int = 5

    /**
     * 1 when the current user has favorited (`heartSelf`) or liked (`dianzanSelf`) the post. Each
     * picks the icon and which request a tap sends.
     */
    private var heartSelf: Int = 0
    private var dianzanSelf: Int = 0

    /**
     * Displayed counters. They are seeded from the post and then moved by ±1 in callbacks.
     */
    private var commentCount = 0
    private var heartCount = 0
    private var dianzanCount = 0

    /**
     * Row button handling: delete works on any row, but the other buttons act only on comments
     * whose status is in `IllnessIdGroups.firstIds`. Clicks on other comments are ignored.
     */
    private val postCommentAdapter: PostCommentAdapter by lazy {
        PostCommentAdapter().apply {
            setOnItemChildClickListener { _: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int ->
                when (view.id) {
                    R.id.tvDelete -> {
                        confirmDeleteComment(position)
                    }
                    else -> {
                        // A null item ends the click with no action.
                        val comment = this.getItem(position) ?: return@setOnItemChildClickListener
                        if (!IllnessIdGroups.firstIds.contains(comment.status))
                            return@setOnItemChildClickListener
                        when {
                            view.id == R.id.tvReportBtn -> {
                                replyTarget = comment
                                reportTargetType = 1
                                showReportOptions()
                            }
                            view.id == R.id.tvReplyBtn -> showReplyInput(position)
                            view.id == R.id.tvZanBtn -> toggleCommentZan(position)
                            // Pending position and comment are stored before the sub-comment route
                            // opens, so `onResumed` can apply that screen's outcome to this row on
                            // return.
                            view.id == R.id.tvCommentReply -> {
                                setPendingPosition(position)
                                setPendingComment(comment)
                                ARouter.getInstance().build("/qschou/post_sub_comment").withParcelable("comment", comment).navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reconciles the row opened on the sub-comment screen. For any action other than 0, it copies
     * `countNum8`, `countNum12` and `statusSelfZan` from the pending comment onto the row's item
     * and redraws it. A `pendingPosition` of -1 means nothing is pending and leaves the list
     * untouched.
     */
    override fun onResumed() {
        super.onResumed()
        when (pendingAction) {
            // 0: the comment was deleted on the sub-comment page
            0 -> {
                if (pendingPosition != -1) {
                    postCommentAdapter.remove(pendingPosition)
                    commentCount -= 1
                    refreshCommentCount()
                }
            }
            else -> {
                if (pendingPosition != -1) {
                    val item = postCommentAdapter.getItem(pendingPosition)
                    item?.countNum8 = getPendingComment()?.countNum8
                    item?.countNum12 = getPendingComment()?.countNum12
                    item?.statusSelfZan = getPendingComment()?.statusSelfZan
                    postCommentAdapter.notifyItemChanged(pendingPosition)
                }
            }
        }
        // Both are reset after every resume, so a later resume from an unrelated screen does not
        // apply the same change again.
        pendingPosition = -1
        pendingAction = 2
    }

    /**
     * Passes the status to the host `PostDetailActivity`; `showPost` passes 2 for the user's own
     * post and 1 otherwise. With any other host the call does nothing.
     */
    private fun showReplyPanelAt(status: Int) {
        (mvpActivity as? PostDetailActivity)?.setMenuMode(status)
    }

    /**
     * Mode and target are set before the panel opens, because `showReplyInputPanel` builds the
     * hint from `currentComment` and the send button branches on `replyMode`.
     */
    private fun showReplyInput(position: Int) {
        replyMode = 1
        val comment = postCommentAdapter.getItem(position) ?: return
        currentComment = comment
        replyPosition = position
        KeyboardUtils.showSoftInput(etContent2)
        showReplyInputPanel()
    }

    /**
     * `deletePosition` is recorded only when the user confirms. `onCommentDeleted` later removes
     * that row, so only the most recently confirmed deletion is tracked.
     */
    private fun confirmDeleteComment(position: Int) {
        val comment = postCommentAdapter.getItem(position) ?: return
        BottomSheetUtil.showConfirmDialog(mvpActivity as FragmentActivity?, "确定要删除评论？") {
            model?.showPostDetail(comment.id)
            deletePosition = position
        }
    }

    /**
     * -1 until a deletion is confirmed.
     */
    private var deletePosition: Int = -1

    /**
     * Sends `unlikePost` when the comment is already liked by the user (`statusSelfZan` 1),
     * otherwise `likeComment`. In both cases the comment id is passed.
     */
    private fun toggleCommentZan(position: Int) {
        // without a presenter or a valid login, only the login is offered
        if (model?.isLoginExpired() != false) {
            model?.login()
            return
        }
        // Comment and row are saved first, because the like callbacks have no other way to know
        // which row changed.
        val self = postCommentAdapter.getItem(position) ?: return
        selectedComment = self
        commentPosition = position
        if (selectedComment?.statusSelfZan == 1) {
            model?.unlikePost(selectedComment?.id)
        } else {
            model?.loadPost(selectedComment?.id)
        }
    }

    /**
     * Row opened on the sub-comment screen, or -1. It is read and cleared in `onResumed`.
     */
    private var pendingPosition: Int = -1

    fun setPendingPosition(position: Int) {
        this.pendingPosition = position
    }

    /**
     * The flag is set at once so the keyboard-hidden event that follows does not collapse the
     * panel. The pager appears after 250 ms and the expanded panel is re-shown with it.
     */
    private fun showIconPagerDelayed() {
        iconVisible = true
        Handler().postDelayed({
            uvpIcon.visibility = View.VISIBLE
            showReplyInputPanel()
        }, 250L)
    }

    /**
     * Clearing the flag lets a later keyboard hide collapse the input again.
     */
    private fun hideIconPagerNow() {
        iconVisible = false
        uvpIcon.visibility = View.GONE
    }

    /**
     * Wires every listener once the view exists. Load more starts disabled here and is enabled by
     * `showPost` only for posts whose status is in `firstIds`.
     */
    override fun onViewReady() {
        super.onViewReady()
        // Toggles the body: if it is currently cut off, the height cap is lifted and the label
        // reads "collapse". Otherwise the 5-line cap comes back and the label reads "full text".
        tvMoreContent.setOnClickListener {
            if (EmojiHelper.isEllipsized(tvContent)) {
                tvContent.maxHeight = Integer.MAX_VALUE
                tvMoreContent.text = "收起"
            } else {
                tvContent.maxLines = maxLines
                tvMoreContent.text = "全文"
            }
        }
        rvCommentList.layoutManager = LinearLayoutManager(context)
        // The list sits inside the `NestedScrollView`, so it does not scroll by itself. Change
        // animations are turned off so counter updates through `notifyItemChanged` redraw without
        // a cross-fade.
        rvCommentList.isNestedScrollingEnabled = false
        (rvCommentList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvCommentList.adapter = postCommentAdapter
        // Load more is driven by `scrollListener` reaching the bottom of `swipeTarget`.
        swipeTarget.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        swipeToLoadLayout.isRefreshEnabled = true
        swipeToLoadLayout.isLoadMoreEnabled = false
        // Pull-to-refresh asks for the whole post again with `LoadType.REFRESH`; load more asks
        // only for the next comment page.
        swipeToLoadLayout.setOnRefreshListener {
            model?.getPost(post?.id, LoadType.REFRESH)
        }
        swipeToLoadLayout.setOnLoadMoreListener {
            model?.getCommentList(post?.id, LoadType.LOAD_MORE)
        }
        bindInputListeners()
        initIconPager()
        // On the expanded bar the pager replaces the keyboard while focus stays in `etContent2`.
        // The collapsed bar's button only schedules the pager, which opens the expanded panel.
        ivAddIcon2.setOnClickListener {
            showIconPagerDelayed()
            KeyboardUtils.hideSoftInput(it)
            etContent2.requestFocus()
        }
        ivAddIcon.setOnClickListener {
            showIconPagerDelayed()
        }
        // `inputTop` covers the screen while the expanded bar is open; tapping it collapses the
        // bar.
        inputTop.setOnClickListener {
            resetInputPanelState()
        }
        // A height of 0 or less is treated as the keyboard being hidden. The panel collapses then
        // unless the emoji pager is taking the keyboard's place.
        KeyboardUtils.registerSoftInputChangedListener(mvpActivity) {
            if (it <= 0 && !iconVisible) {
                resetInputPanelState()
            }
        }
        // Needs a valid login and non-empty text. In reply mode it calls `editPost` with the reply
        // target's id; otherwise it calls `reportPost` with the post id. Both get the typed text.
        rootView!!.findViewById<TextView>(R.id.tvSend).setOnClickListener {
            if (model?.isLoginExpired() != false) {
                model?.login()
                return@setOnClickListener
            }
            val content = etContent2.text.toString()
            if (StringUtils.isEmpty(content)) {
                ToastUtil.showShort("请填写评论内容")
                return@setOnClickListener
            }
            if (replyMode == 1) {
                model?.editPost(currentComment?.id, content)
            } else {
                model?.reportPost(post?.id, content)
            }
        }
        ivPostHeart.setOnClickListener {
            if (model?.isLoginExpired() != false) {
                model?.login()
                return@setOnClickListener
            }
            // Disabled so repeated taps cannot send a second request; `onPostFavorited` or
            // `onPostUnfavorited` enables it again.
            ivPostHeart.isEnabled = false
            if (heartSelf == 0) {
                model?.collectPost(post?.id)
            } else {
                model?.deletePost(post?.id)
            }
        }
        ivPostDianzan.setOnClickListener {
            if (model?.isLoginExpired() != false) {
                model?.login()
                return@setOnClickListener
            }
            // Same guard for the like button; `onPostLiked` or `onPostUnliked` enables it again.
            ivPostDianzan.isEnabled = false
            if (dianzanSelf == 0) {
                model?.hidePost(post?.id)
            } else {
                model?.pinPost(post?.id)
            }
        }
        // Builds `tag_id` from tag codes. The first tag alone gives its own code. Any later tag is
        // prefixed with the first tag's code: with codes 5, 8, 9, tapping position 2 gives "5,9".
        // Returning true consumes the tap.
        tflTags.setOnTagClickListener { _, position, _ ->
            val adapter: TagAdapter<MenuItemBean> = tflTags.adapter as TagAdapter<MenuItemBean>
            val idBuilder = StringBuilder("")
            if (position > 0)
                idBuilder.append(adapter.getItem(0).code).append(",")
            idBuilder.append(adapter.getItem(position).code)
            UriRouter.openUri(
                context,
                Router.RouterUris.bannerCommunityUri.buildUpon()
                    .appendQueryParameter("tag_id", idBuilder.toString()).
                    build()
            )
            return@setOnTagClickListener true
        }
    }

    /**
     * Tapping the collapsed field starts a new comment (mode 0) and opens the expanded bar.
     * Tapping the expanded field hides the emoji pager so the keyboard can take its place.
     */
    private fun bindInputListeners() {
        etContent.requestFocus()
        etContent.setOnClickListener {
            replyMode = 0
            showReplyInputPanel()
        }
        etContent2.setOnClickListener {
            hideIconPagerNow()
        }
    }

    /**
     * Swaps the collapsed bar for the expanded one and raises `inputTop`. The hint reads "reply to
     * <author name>:" in reply mode and "write a comment" otherwise.
     */
    private fun showReplyInputPanel() {
        layPostInput1.visibility = View.GONE
        layPostInput2.visibility = View.VISIBLE
        inputTop.visibility = View.VISIBLE
        if (replyMode == 1) {
            etContent2.hint = "回复${currentComment?.content?.author?.name}："
        } else {
            etContent2.hint = "写评论"
        }
        etContent2.requestFocus()
    }

    /**
     * Collapses input: the keyboard is hidden and the draft is copied from `etContent2` into
     * `etContent` with emojis re-rendered, so the text survives the switch. The pager is hidden
     * too.
     */
    private fun resetInputPanelState() {
        rootView?.let { KeyboardUtils.hideSoftInput(it) }
        layPostInput1.visibility = View.VISIBLE
        layPostInput2.visibility = View.GONE
        // Because this copy happens here, callers that want an empty field must clear `etContent2`
        // before calling.
        etContent.setText(etContent2.text.toString())
        EmojiHelper.renderEmoji(etContent)
        inputTop.visibility = View.GONE
        hideIconPagerNow()
        etContent.requestFocus()
    }

    /**
     * Places the pager's indicator at bottom centre with a 20 dp bottom margin, then sets up the
     * icon adapter.
     */
    private fun initIconPager() {
        uvpIcon.initIndicator().setGravity(Gravity.BOTTOM or Gravity.CENTER)
            .setMargin(0, 0, 0, DisplayUtils.dp2px(20))
            .setIndicatorPadding(DisplayUtils.dp2px(6))
            .setFocusResId(R.mipmap.ic_post_icon_pager2)
            .setNormalResId(R.mipmap.ic_post_icon_pager1)
            .build()
        val adapter = PostIconPagerAdapter()
        // Labels of every `PostIcon`, computed once. The add callback uses them to remove an emoji
        // tag from `etContent2`, while icon taps insert the tapped icon's label and image.
        val tags = PostIcon.getIconList().map { it.label }
        adapter.setListener(object : PostIconPagerAdapter.PostIconActionListener {
            override fun onIconClick(item: PostIcon) {
                EmojiHelper.insertEmoji(etContent2, item.label, item.resId)
            }

            override fun onMoreClick() {
                EmojiHelper.deleteEmojiTag(etContent2, tags)
            }
        })
        uvpIcon.setAdapter(adapter)
    }

    /**
     * A null post shows the generic deleted message. For a status in `firstIds`, load more is
     * enabled, the first comment page is requested and the input bar is shown; any other status
     * hides the input and disables load more.
     */
    override fun showPost(post: PostBean?) {
        this.post = post
        if (post == null) {
            showPostDeleted(null)
            return
        }
        val status = post.status
        if (IllnessIdGroups.firstIds.contains(status)) {
            swipeToLoadLayout.isLoadMoreEnabled = true
            model?.getCommentList(post.id)
            layPostInput.visibility = View.VISIBLE
        } else {
            swipeToLoadLayout.isLoadMoreEnabled = false
            layPostInput.visibility = View.GONE
        }
        val actionBar = mvpActivity?.supportActionBar
        // Status 0 is checked first. A `firstIds` status gets a logo only on the user's own post,
        // and a status in no group keeps whatever logo was already set.
        when {
            status == 0 -> {
                actionBar?.setLogo(R.mipmap.ic_post_status_0)
            }
            IllnessIdGroups.firstIds.contains(status) -> {
                if (post.isUserSelf)
                    actionBar?.setLogo(R.mipmap.ic_post_status_1)
            }
            IllnessIdGroups.secondIds.contains(status) -> {
                actionBar?.setLogo(R.mipmap.ic_post_status_2)
            }
            IllnessIdGroups.thirdIds.contains(status) -> {
                actionBar?.setLogo(R.mipmap.ic_post_status_3)
            }
        }
        if (post.isUserSelf) {
            showReplyPanelAt(2)
        } else {
            showReplyPanelAt(1)
        }
        val detail = post.content
        val thumb = detail?.author?.thumb
        // The avatar is loaded only when a thumb URL exists and the host is not finishing.
        if (!StringUtils.isEmpty(thumb) && !AppContextHolder.isActivityFinishing(context)) {
            ImageLoader.with(context)
                .load(thumb)
                .placeholder(R.mipmap.ic_list_item)
                .error(R.mipmap.ic_list_item)
                .circleCrop()
                .into(rootView!!.findViewById<ImageView>(R.id.ivAvatar))
        }
        tvTitle.text = detail?.title
        EmojiHelper.renderEmoji(tvTitle)
        rootView!!.findViewById<TextView>(R.id.tvName).text = detail?.author?.name
        rootView!!.findViewById<TextView>(R.id.tvTime).text = post.publishTimeStr
        val content = detail?.content
        if (StringUtils.isEmpty(content)) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = content
            EmojiHelper.renderEmoji(tvContent)
        }
        // The "full text" button is shown only when the rendered body is cut off.
        if (EmojiHelper.isEllipsized(tvContent)) {
            tvMoreContent.visibility = View.VISIBLE
        } else {
            tvMoreContent.visibility = View.GONE
        }
        if (CollectionUtils.isEmpty(detail?.imageList)) {
            rvPostPics.visibility = View.GONE
        } else {
            val list = detail!!.imageList
            // A single picture gets one full-width column; two or more use three columns, so 4
            // pictures fill two rows (3 + 1).
            val spanCount: Int = if (list!!.size == 1) 1 else 3
            rvPostPics.visibility = View.VISIBLE
            rvPostPics.layoutManager = GridLayoutManager(context, spanCount)
            rvPostPics.isNestedScrollingEnabled = false
            val adapter = PostDetailPictureAdapter()
            rvPostPics.adapter = adapter
            // Every entry maps to a string, null ones included, so tap positions line up with
            // `imageList`. The list is copied into an `ArrayList` for `PictureViewActivity`.
            val pics = list.map { (it?.url ?: "") }
            adapter.setPictures(pics)
            if (!CollectionUtils.isEmpty(pics)) {
                val images = ArrayList<String>(pics)
                adapter.setOnItemClickListener { _, _, position ->
                    PictureViewActivity.launcher.launch(context, position, images)
                }
            }
        }
        // Channels 1 to 10 are looked up in order and missing ones are dropped. When
        // `communityHomeFirst` is null the tag list is empty.
        val firstHome = Application.getContext().communityHomeFirst
        val tags = listOfNotNull(
            firstHome?.getChannelById(post.channel1),
            firstHome?.getChannelById(post.channel2),
            firstHome?.getChannelById(post.channel3),
            firstHome?.getChannelById(post.channel4),
            firstHome?.getChannelById(post.channel5),
            firstHome?.getChannelById(post.channel6),
            firstHome?.getChannelById(post.channel7),
            firstHome?.getChannelById(post.channel8),
            firstHome?.getChannelById(post.channel9),
            firstHome?.getChannelById(post.channel10)
        )
        tflTags.adapter = TagFlowAdapter(tags.map { MenuItemBean(it.channelId, it.channelName) })
        // Null flags and counts count as 0.
        heartSelf = post.statusSelfFavorite ?: 0
        dianzanSelf = post.statusSelfZan ?: 0
        commentCount = post.countNum8 ?: 0
        heartCount = post.countNum11 ?: 0
        dianzanCount = post.countNum12 ?: 0
        refreshCommentCount()
        refreshHeartState()
        refreshDianzanState()
    }

    private fun refreshCommentCount() {
        // Shows the count in brackets, e.g. 3 becomes "(3)". It is also written into
        // `PostTabPresenter`'s pending post when there is one.
        rootView!!.findViewById<TextView>(R.id.tvCommentCount).text = "(" + commentCount + ")"
        PostTabPresenter.getPendingPost()?.countNum8 = commentCount
    }

    private fun refreshHeartState() {
        // The filled heart is used only when `heartSelf` is 1.
        if (heartSelf == 1) {
            ivPostHeart.setImageResource(R.mipmap.ic_comment_heart2)
        } else {
            ivPostHeart.setImageResource(R.mipmap.ic_comment_heart)
        }
        tvPostHeart.text = heartCount.toString()
    }

    private fun refreshDianzanState() {
        // The icon switches on `dianzanSelf`; the count is also written into `PostTabPresenter`'s
        // pending post.
        if (dianzanSelf == 1) {
            ivPostDianzan.setImageResource(R.mipmap.ic_comment_dianzan)
        } else {
            ivPostDianzan.setImageResource(R.mipmap.ic_comment_dianzan_20)
        }
        tvPostDianzan.text = dianzanCount.toString()
        PostTabPresenter.getPendingPost()?.countNum12 = dianzanCount
    }

    /**
     * Sets `PostTabPresenter`'s pending position to 0 and raises the `llNoPost` cover. Code 202
     * and code 203 each get their own message; any other code, null included, gets the general
     * one.
     */
    override fun showPostDeleted(code: Int?) {
        PostTabPresenter.setPendingPosition(0)
        rootView!!.findViewById<RelativeLayout>(R.id.llNoPost).visibility = View.VISIBLE
        if (code != null && code == 202) {
            rootView!!.findViewById<TextView>(R.id.tvNoPostTip).text = "该内容因违规被删除"
        } else if (code != null && code == 203) {
            rootView!!.findViewById<TextView>(R.id.tvNoPostTip).text = "该内容已被发布者删除"
        } else {
            rootView!!.findViewById<TextView>(R.id.tvNoPostTip).text = "该内容已被删除"
        }
    }

    /**
     * The adapter's data is replaced with the given list; `page` is not read here.
     */
    override fun showComments(page: Int, comments: MutableList<CommentBean>?) {
        postCommentAdapter.setNewData(comments)
    }

    override fun onRefreshComplete() {
        swipeToLoadLayout.isRefreshing = false
    }

    /**
     * When the server reports no more data, load more is switched off until `showPost` turns it on
     * again.
     */
    override fun onLoadMoreComplete(noMore: Boolean) {
        swipeToLoadLayout.isLoadingMore = false
        swipeToLoadLayout.isLoadMoreEnabled = !noMore
    }

    /**
     * Sets the report target to the post before opening the reason sheet.
     */
    override fun showPostReport() {
        reportTargetType = 0
        showReportOptions()
    }

    /**
     * The sheet index picks from this list, and the chosen string is sent as the report reason.
     */
    private val reportReasons = listOf("有害信息", "违法信息", "污秽色情", "人身攻击", "垃圾营销", "其它")

    /**
     * On confirmation it calls `model.loadPost` with the post id.
     */
    override fun confirmDeletePost() {
        BottomSheetUtil.showConfirmDialog(mvpActivity as FragmentActivity?, "确定要删除帖子？") {
            model?.loadPost(post?.id)
        }
    }

    /**
     * Requires login. On a reason tap it calls `sharePost` with `replyTarget`'s id for comments,
     * or `likePost` with the post id for the post; the reason string is passed either way.
     */
    private fun showReportOptions() {
        if (model?.isLoginExpired() != false) {
            model?.login()
            return
        }
        val reportItems = reportReasons.map { MenuItemBean(null, it) }
        if (reportDialog == null) {
            reportDialog = BottomSheetUtil.showSheetMenu(context, R.string.tv_report_sel, reportItems, 2) {
                val reason = reportReasons[it]
                if (reportTargetType == 1) {
                    model?.sharePost(replyTarget?.id, reason)
                } else {
                    model?.likePost(post?.id, reason)
                }
            }
        }
        reportDialog!!.show()
    }

    /**
     * Reloads the first comment page and clears both fields before collapsing, so no draft is
     * copied back. The header count goes up by one.
     */
    override fun onCommentSent() {
        model?.getCommentList(post?.id)
        etContent.setText("")
        etContent2.setText("")
        resetInputPanelState()
        commentCount += 1
        refreshCommentCount()
    }

    /**
     * Leaves reply mode and clears the draft the same way. The replied comment's reply count is
     * bumped locally (4 becomes 5, null becomes 1) and only its row is redrawn.
     */
    override fun onReplySent() {
        replyMode = 0
        etContent.setText("")
        etContent2.setText("")
        resetInputPanelState()
        val currentReply = currentComment?.countNum8 ?: 0
        currentComment?.let { it.countNum8 = currentReply + 1 }
        postCommentAdapter.notifyItemChanged(replyPosition)
    }

    /**
     * Removes the row recorded at confirmation and lowers the header count, e.g. from 7 to 6.
     */
    override fun onCommentDeleted() {
        postCommentAdapter.remove(deletePosition)
        commentCount -= 1
        refreshCommentCount()
    }

    /**
     * Each post callback sets the own-state flag, moves the count by one, enables the button again
     * and redraws.
     */
    override fun onPostFavorited() {
        heartSelf = 1
        heartCount += 1
        ivPostHeart.isEnabled = true
        refreshHeartState()
    }

    override fun onPostUnfavorited() {
        heartSelf = 0
        heartCount -= 1
        ivPostHeart.isEnabled = true
        refreshHeartState()
    }

    override fun onPostLiked() {
        dianzanSelf = 1
        dianzanCount += 1
        ivPostDianzan.isEnabled = true
        refreshDianzanState()
    }

    override fun onPostUnliked() {
        dianzanSelf = 0
        dianzanCount -= 1
        ivPostDianzan.isEnabled = true
        refreshDianzanState()
    }

    /**
     * Marks the comment as liked by the user and adds one to its count (null counts as 0, giving
     * 1). Then it redraws `commentPosition`.
     */
    override fun onCommentLiked() {
        selectedComment?.statusSelfZan = 1
        val likeCount = selectedComment?.countNum12 ?: 0
        selectedComment?.countNum12 = likeCount + 1
        postCommentAdapter.notifyItemChanged(commentPosition)
    }

    /**
     * Clears the user's like and subtracts one from the count.
     */
    override fun onCommentUnliked() {
        selectedComment?.statusSelfZan = 0
        val likeCount = selectedComment?.countNum12 ?: 0
        selectedComment?.countNum12 = likeCount - 1
        postCommentAdapter.notifyItemChanged(commentPosition)
    }

    /**
     * Bottom detection: the content is no taller than the visible height plus scroll offset. For
     * example, content 2000, viewport 800 and scrollY 1200 give 2000 <= 2000. If the view also
     * cannot scroll further down, the layout is put into the loading-more state.
     */
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        val view: View = swipeTarget.getChildAt(0)
        if (view.height <= swipeTarget.height + swipeTarget.scrollY) {
            //当滑动到底部的时候
            if (!ViewCompat.canScrollVertically(swipeTarget, 1)) {
                swipeToLoadLayout.isLoadingMore = true
            }
        }
    }

    /**
     * Views are looked up lazily on first use, so the first access must come after `rootView`
     * exists. Each lookup is cached for the fragment's lifetime.
     */
    private val tvTitle: TextView by lazy { rootView!!.findViewById(R.id.tvTitle) }

    private val tvContent: TextView by lazy { rootView!!.findViewById(R.id.tvContent) }

    private val tvMoreContent: TextView by lazy { rootView!!.findViewById(R.id.tvMoreContent) }

    private val rvPostPics: RecyclerView by lazy { rootView!!.findViewById(R.id.rvPostPics) }

    private val tflTags: TagFlowLayout by lazy { rootView!!.findViewById(R.id.tflTags) }

    private val rvCommentList: RecyclerView by lazy { rootView!!.findViewById(R.id.rvCommentList) }

    private val swipeToLoadLayout: SwipeToLoadLayout by lazy { rootView!!.findViewById(R.id.swipeToLoadLayout) }

    private val swipeTarget: NestedScrollView by lazy { rootView!!.findViewById(R.id.swipe_target) }

    private val uvpIcon: UltraViewPager by lazy { rootView!!.findViewById(R.id.uvpIcon) }

    private val etContent: EditText by lazy { rootView!!.findViewById(R.id.etContent) }

    private val etContent2: EditText by lazy { rootView!!.findViewById(R.id.etContent2) }

    private val ivAddIcon: ImageView by lazy { rootView!!.findViewById(R.id.ivAddIcon) }

    private val ivAddIcon2: ImageView by lazy { rootView!!.findViewById(R.id.ivAddIcon2) }

    private val layPostInput: LinearLayout by lazy { rootView!!.findViewById(R.id.layPostInput) }

    private val layPostInput1: RelativeLayout by lazy { rootView!!.findViewById(R.id.layPostInput1) }

    private val layPostInput2: RelativeLayout by lazy { rootView!!.findViewById(R.id.layPostInput2) }

    private val inputTop: View by lazy { rootView!!.findViewById(R.id.inputTop) }

    private val ivPostHeart: ImageView by lazy { rootView!!.findViewById(R.id.ivPostHeart) }

    private val tvPostHeart: TextView by lazy { rootView!!.findViewById(R.id.tvPostHeart) }

    private val ivPostDianzan: ImageView by lazy { rootView!!.findViewById(R.id.ivPostDianzan) }

    private val tvPostDianzan: TextView by lazy { rootView!!.findViewById(R.id.tvPostDianzan) }

    /**
     * Static state shared by every instance, so another screen can set the pending action and
     * comment before this fragment resumes. `pendingPosition` is per instance.
     */
    companion object {
        /**
         * 2 is the resting value; 0 makes `onResumed` remove the row.
         */
        private var pendingAction = 2

        private var pendingComment: CommentBean? = null

        fun setPendingComment(comment: CommentBean?) {
            pendingComment = comment
        }

        fun setPendingAction(action: Int) {
            pendingAction = action
        }

        fun getPendingComment(): CommentBean? = pendingComment

    }
}
