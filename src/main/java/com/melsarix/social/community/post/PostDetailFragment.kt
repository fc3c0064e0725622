/*
 * Shows one community post with its comment list and handles the reader's actions on it:
 * reporting, commenting, replying, liking, favoriting and deleting. Presenter results arrive
 * through showPost, showComments and the on... callbacks, which update local counters and redraw
 * the affected views. User taps go the other way, to presenter methods, and each one that needs an
 * account first checks needLogin. Several fields hold the comment, position or target chosen
 * before a request, so that the matching callback can find its row later. The companion fields
 * carry the state of the sub-comment page back into this one, and onDetach reads and resets them.
 */
package com.melsarix.social.community.post

import android.app.Dialog
import android.os.Handler
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AppCompatActivity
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
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.community.presenter.PostDetailView as PostDetailPresenter
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.seriousIllness.adapter.PostCommentAdapter
import com.melsarix.social.seriousIllness.adapter.PostDetailPictureAdapter
import com.melsarix.social.seriousIllness.adapter.PostIconPagerAdapter
import com.melsarix.social.seriousIllness.adapter.MenuTagAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.seriousIllness.ui.activity.PictureViewActivity
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.DialogHelper
import com.melsarix.social.util.PageRouter
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.melsarix.social.util.ToastUtil
import app.util2.TabLayoutBinder
import com.tmall.ultraviewpager.UltraViewPager
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * The fragment is both the MVP view for PostDetailPresenter and the PostDetailView callbacks that
 * the presenter drives. Every view field below is looked up lazily through rootView!!, so none of
 * them may be touched before the view has been created.
 */
class PostDetailFragment : BaseView<PostDetailPresenter>(R.layout.activity_post_detail), PostDetailView {

    // Comment opened in the sub-comment page and the result reported back for it
    companion object {
        /**
         * Shared with the sub-comment page, which sets these before this page resumes. onDetach
         * reads them once and then resets them.
         */
        var selectedComment : CommentBean? = null
        /**
         * In onDetach, 0 removes the comment row opened in the sub-comment page, and any other
         * value copies that comment's counts back into the row. After each onDetach it is reset to
         * 2, so the copy-back path is the default.
         */
        var commentType = 2
    }

    /**
     * Set by showPost and possibly null. Its id is read by refresh, load-more, comment, favorite,
     * like, report and delete requests, so those requests carry a null id until a post has
     * arrived.
     */
    private var post: PostBean? = null
    /**
     * Built once on first use and reused afterwards. Its click callback reads reportTarget and
     * reportComment when an option is chosen, so those must be set before show() is called.
     */
    private var reportDialog: Dialog? = null

    /**
     * True while the emoji pager is open or about to open. The keyboard-hide listener checks it so
     * that closing the keyboard does not collapse the input back to the short bar.
     */
    private var iconPagerVisible = false
    private var likedCommentPosition = 0
    private var replyCommentPosition = 0
    /**
     * 1 means the expanded input replies to replyToComment, and 0 means it comments on the post.
     * Tapping the short bar resets it to 0, and startReply sets it to 1.
     */
    private var replyMode = 0
    /**
     * 1 sends the chosen report reason for reportComment, and any other value sends it for the
     * post.
     */
    private var reportTarget = 0
    private var reportComment: CommentBean? = null
    private var likedComment: CommentBean? = null
    private var replyToComment: CommentBean? = null

    /**
     * For both states, 1 means the reader has already acted on the post and 0 means not. showPost
     * seeds them, and the action callbacks flip them.
     */
    private var heartState = 0
    private var dianzanState = 0

    /**
     * Local mirrors of the post's counters, seeded from countNum8, countNum11 and countNum12 in
     * showPost. They are adjusted by one in each success callback instead of being reloaded.
     */
    private var commentCount = 0
    private var heartCount = 0
    private var dianzanCount = 0

    private val reportOptions: List<String> = listOf("有害信息", "违法信息", "污秽色情", "人身攻击", "垃圾营销", "其它")

    /**
     * Line limit reapplied to the body text when the "more" toggle collapses it again.
     */
    private val collapsedMaxLines = 5

    private val commentAdapter: PostCommentAdapter by lazy { PostCommentAdapter() }

    /**
     * Row chosen in the delete dialog. It is recorded only after the user confirms, and
     * onCommentDeleted removes the row at this index.
     */
    private var deletePosition = -1
    /**
     * Index of the comment opened in the sub-comment page. -1 means none, and onDetach skips its
     * update.
     */
    private var commentIndex = -1

    private val titleView: TextView by lazy { rootView!!.findViewById<TextView>(R.id.tvTitle) }
    private val contentView: TextView by lazy { rootView!!.findViewById<TextView>(R.id.tvContent) }
    private val moreContentView: TextView by lazy { rootView!!.findViewById<TextView>(R.id.tvMoreContent) }
    private val picsRecyclerView: RecyclerView by lazy { rootView!!.findViewById<RecyclerView>(R.id.rvPostPics) }
    private val tagLayout: TagFlowLayout by lazy { rootView!!.findViewById<TagFlowLayout>(R.id.tflTags) }
    private val commentRecyclerView: RecyclerView by lazy { rootView!!.findViewById<RecyclerView>(R.id.rvCommentList) }

    private val swipeToLoadLayout: SwipeToLoadLayout by lazy { rootView!!.findViewById<SwipeToLoadLayout>(R.id.swipeToLoadLayout) }
    private val swipeTarget: NestedScrollView by lazy { rootView!!.findViewById<NestedScrollView>(R.id.swipe_target) }

    private val iconPager by lazy { rootView!!.findViewById<UltraViewPager>(R.id.uvpIcon) }
    private val contentEdit by lazy { rootView!!.findViewById<EditText>(R.id.etContent) }
    private val contentEdit2 by lazy { rootView!!.findViewById<EditText>(R.id.etContent2) }
    private val addIcon by lazy { rootView!!.findViewById<ImageView>(R.id.ivAddIcon) }
    private val addIcon2 by lazy { rootView!!.findViewById<ImageView>(R.id.ivAddIcon2) }
    private val postInputLayout by lazy { rootView!!.findViewById<LinearLayout>(R.id.layPostInput) }
    private val postInput1Layout by lazy { rootView!!.findViewById<RelativeLayout>(R.id.layPostInput1) }
    private val postInput2Layout by lazy { rootView!!.findViewById<RelativeLayout>(R.id.layPostInput2) }
    private val inputTopView by lazy { rootView!!.findViewById<View>(R.id.inputTop) }
    private val heartIcon by lazy { rootView!!.findViewById<ImageView>(R.id.ivPostHeart) }
    private val heartCountView by lazy { rootView!!.findViewById<TextView>(R.id.tvPostHeart) }
    private val dianzanIcon by lazy { rootView!!.findViewById<ImageView>(R.id.ivPostDianzan) }
    private val dianzanCountView by lazy { rootView!!.findViewById<TextView>(R.id.tvPostDianzan) }


    /**
     * Clears the flag together with the visibility, so the next keyboard hide is allowed to
     * collapse the input again.
     */
    private fun hideIconPager() {
        iconPagerVisible = false
        iconPager.visibility = View.GONE
    }

    // ==============================
    // Input UI
    // ==============================

    private fun showInputBar() {
        // Switches to the collapsed single-line bar. The draft from the expanded field is copied
        // into the short one and re-rendered, so emoji spans stay visible in both fields.
        rootView?.let { KeyboardUtils.hideSoftInput(it) }

        postInput1Layout.visibility = View.VISIBLE
        postInput2Layout.visibility = View.GONE

        contentEdit.setText(contentEdit2.text.toString())
        TabLayoutBinder.renderEmoji(contentEdit)

        inputTopView.visibility = View.GONE

        hideIconPager()
        contentEdit.requestFocus()
    }

    // ==============================
    // Report / Moderation Dialogs
    // ==============================

    private fun showReportDialog() {
        // Reporting needs a signed-in user. Without a presenter nothing happens, and with one that
        // needs a login, the login flow starts instead of the menu.
        val p = presenter
        if (p == null || p.needLogin()) {
            p?.login()
            return
        }

        // The menu list is rebuilt on every call, but it only reaches the dialog the first time,
        // when reportDialog is still null.
        val menuItems = ArrayList(reportOptions.map { MenuItemBean(null, it) })
        if (reportDialog == null) {
            reportDialog = DialogHelper.instance.showBottomMenu(
                context,
                R.string.tv_report_sel,
                menuItems,
                2
            ) { position ->
                val content = reportOptions[position]
                // The callback's position indexes reportOptions directly, so the menu must keep
                // the same order as that list.
                if (reportTarget == 1) {
                    // Report comment
                    presenter?.reportPost(reportComment?.id, content)
                } else {
                    // Report post
                    presenter?.replyPost(post?.id, content)
                }
            }
        }
        reportDialog!!.show()
    }

    // ==============================
    // Comment Count & Heart/Dianzan
    // ==============================

    private fun updateCommentCount() {
        // Writes the count into the cached post from the list screen as well, so that list shows
        // the new comment count without a reload.
        val commentCountView = rootView!!.findViewById<TextView>(R.id.tvCommentCount)
        commentCountView.text = "($commentCount)"

        val cachedPost = PostTabFragment.selectedPost
        cachedPost?.countNum8 = commentCount
    }

    /**
     * Only the icon and the number change here. Unlike the comment and like counters, the heart
     * count is not written back to PostTabFragment.selectedPost.
     */
    private fun updateHeartView() {
        if (heartState == 1) {
            heartIcon.setImageResource(R.mipmap.ic_comment_heart2)
        } else {
            heartIcon.setImageResource(R.mipmap.ic_comment_heart)
        }
        heartCountView.text = heartCount.toString()
    }

    private fun updateDianzanView() {
        // The like count is mirrored into the cached list post's countNum12, the same way the
        // comment count is mirrored into countNum8.
        if (dianzanState == 1) {
            dianzanIcon.setImageResource(R.mipmap.ic_comment_dianzan)
        } else {
            dianzanIcon.setImageResource(R.mipmap.ic_comment_dianzan_20)
        }
        dianzanCountView.text = dianzanCount.toString()

        val cachedPost = PostTabFragment.selectedPost
        cachedPost?.countNum12 = dianzanCount
    }

    // ==============================
    // Icon Pager (input decoration)
    // ==============================

    // Starts loading more once the scroll content has reached its end
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        // Assumes the NestedScrollView holds one content child, whose height is the full
        // scrollable length.
        val child = swipeTarget.getChildAt(0)
        // The bottom has been reached when the content is no taller than the scrolled offset plus
        // the viewport and the view cannot scroll further down. For example, content of 2000 with
        // scrollY 1200 and height 800 gives 2000 <= 2000, which is true, so a load starts.
        if (child.height <= swipeTarget.scrollY + swipeTarget.height
            && !ViewCompat.canScrollVertically(swipeTarget, 1)
        ) {
            // Puts the refresh layout into its loading-more state, which is what starts
            // onLoadMore. A load can only begin once load-more has been enabled, and showPost
            // enables it only for posts whose status is in draftCodes.
            swipeToLoadLayout.isLoadingMore = true
        }
    }

    private fun initIconPager() {
        // Indicator dots are centered at the bottom, 20 dp from the edge and 6 dp apart. One
        // drawable marks the current page and another marks the rest.
        iconPager.initIndicator()
            .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            .setMargin(0, 0, 0, DisplayUtils.dp2px(20))
            .setIndicatorPadding(DisplayUtils.dp2px(6))
            .setFocusResId(R.mipmap.ic_post_icon_pager2)
            .setNormalResId(R.mipmap.ic_post_icon_pager1)
            .build()

        // Labels of every PostIcon. The "more" action passes them to removeBracketTag so it can
        // recognise icon tags in the expanded field.
        val iconLabels = ArrayList<String>()
        for (it in PostIcon.getIconList()) {
            iconLabels.add(it.label)
        }
        val adapter = PostIconPagerAdapter()
        adapter.setListener(object : PostIconPagerAdapter.PostIconActionListener {
            override fun onIconClick(icon: PostIcon) {
                // Icons always go into the expanded field contentEdit2, because the pager is only
                // shown together with that input.
                TabLayoutBinder.insertImageSpan(contentEdit2, icon.label, icon.resId)
            }

            override fun onMoreClick() {
                TabLayoutBinder.removeBracketTag(contentEdit2, iconLabels)
            }
        })
        iconPager.setAdapter(adapter)

    }

    /**
     * The flag is set at once, but the pager appears 250 ms later. Any keyboard-hide event in that
     * gap therefore already sees the flag and does not collapse the input.
     */
    private fun showIconPagerDelayed() {
        iconPagerVisible = true
        Handler().postDelayed({
            iconPager.visibility = View.VISIBLE
            showReplyInput()
        }, 250)
    }

    private fun showReplyInput() {
        postInput1Layout.visibility = View.GONE
        postInput2Layout.visibility = View.VISIBLE
        inputTopView.visibility = View.VISIBLE

        // The hint names the author of the comment being answered. If that comment, its content or
        // its author is null, the name part of the hint is null.
        if (replyMode == 1) {
            // reply to comment
            contentEdit2.hint = "回复${replyToComment?.content?.author?.name}："
        } else {
            // reply to post
            contentEdit2.hint = "写评论"
        }
        contentEdit2.requestFocus()
    }

    // ==============================
    // Lifecycle Init
    // ==============================

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // If the body is cut off, its height limit is lifted and the toggle offers to collapse.
        // Otherwise the line limit is reapplied and the toggle offers the full text again.
        moreContentView.setOnClickListener {
            if (TabLayoutBinder.isEllipsized(contentView)) {
                contentView.maxHeight = Integer.MAX_VALUE
                moreContentView.text = "收起"
            } else {
                contentView.maxLines = collapsedMaxLines
                moreContentView.text = "全文"
            }
        }

        commentRecyclerView.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off because the list sits inside the NestedScrollView. The
        // outer view scrolls, which is why the load-more check watches the outer view's scroll.
        commentRecyclerView.isNestedScrollingEnabled = false
        (commentRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        commentRecyclerView.adapter = commentAdapter
        swipeTarget.viewTreeObserver.addOnScrollChangedListener(scrollListener)

        // Refresh config
        swipeToLoadLayout.setRefreshEnabled(true)
        // Load-more stays off until showPost finds a status in draftCodes, so comments are never
        // requested for other posts.
        swipeToLoadLayout.setLoadMoreEnabled(false)
        swipeToLoadLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // A pull-to-refresh reloads the post itself. The presenter is expected to end the
                // spinner through stopRefreshing.
                presenter?.getPost(post?.id, LoadType.REFRESH)
            }
        })
        swipeToLoadLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.getCommentList(post?.id, LoadType.LOAD_MORE)
            }
        })

        // Post input handling
        setInputClickListeners()

        // Icon pager
        initIconPager()

        // The keyboard is hidden while focus stays on the expanded field, so the emoji pager takes
        // the keyboard's place under the same input.
        addIcon2.setOnClickListener { view ->
            showIconPagerDelayed()
            KeyboardUtils.hideSoftInput(view)
            contentEdit2.requestFocus()
        }
        addIcon.setOnClickListener {
            showIconPagerDelayed()
        }
        inputTopView.setOnClickListener {
            showInputBar()
        }

        // When the keyboard closes on its own (height 0 or less) and the emoji pager is not the
        // reason, the input falls back to the short bar.
        KeyboardUtils.registerSoftInputChangedListener(mvpActivity, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                if (height <= 0 && !iconPagerVisible) {
                    showInputBar()
                }
            }
        })

            // 提交评论
            rootView!!.findViewById<TextView>(R.id.tvSend).setOnClickListener {
                // Sending needs a login. Empty text only shows a prompt, and otherwise replyMode
                // picks between commentPost with the comment id and editPost with the post id.
                val p = presenter
                if (p == null || p.needLogin()) {
                    p?.login()
                    return@setOnClickListener
                }

                val text = contentEdit2.text.toString()
                if (StringUtils.isEmpty(text)) {
                    ToastUtil.showShort("请填写评论内容")
                } else {
                    if (replyMode == 1) {
                        // reply to comment
                        presenter?.commentPost(replyToComment?.id, text)
                    } else {
                        // reply to post
                        presenter?.editPost(post?.id, text)
                    }
                }
            }

            // 添加爱心 / 点赞
            heartIcon.setOnClickListener {
                // The icon is disabled until onPostFavorited or onPostUnfavorited re-enables it,
                // so repeated taps cannot send overlapping requests. With heartState 0 the tap
                // calls sharePost, and otherwise it calls collectPost.
                val p = presenter
                if (p == null || p.needLogin()) {
                    p?.login()
                    return@setOnClickListener
                }

                heartIcon.isEnabled = false
                if (heartState == 0) {
                    // Not hearted -> favorite post
                    presenter?.sharePost(post?.id)
                } else {
                    // Hearted -> unfavorite post
                    presenter?.collectPost(post?.id)
                }
            }

            // Works the same way as the heart: the icon is disabled until onPostLiked or
            // onPostUnliked runs, and dianzanState picks likePost or cancelLike.
            dianzanIcon.setOnClickListener {
                val p = presenter
                if (p == null || p.needLogin()) {
                    p?.login()
                    return@setOnClickListener
                }

                dianzanIcon.isEnabled = false
                if (dianzanState == 0) {
                    presenter?.likePost(post?.id)
                } else {
                    presenter?.cancelLike(post?.id)
                }
            }

            tagLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    @Suppress("UNCHECKED_CAST")
                    val adapter = tagLayout.adapter as TagAdapter<MenuItemBean>

                    // The tag_id query always starts with the first tag's code. With codes 10, 20
                    // and 30, tapping position 2 gives "10,30", and tapping position 0 gives just
                    // "10".
                    val builder = StringBuilder("")
                    if (position > 0) {
                        val firstItem = adapter.getItem(0)
                        builder.append(firstItem.code)
                        builder.append(",")
                    }
                    val item = adapter.getItem(position)
                    builder.append(item.code)
                    PageRouter.openUri(
                        context,
                        ApiUrls.tagSearchUri.buildUpon().appendQueryParameter("tag_id", builder.toString()).build()
                    )
                    return true
                }
            })

            // Delete is handled before the status check, so a comment in any status can be
            // deleted. Every other action returns early when the row's item is null.
            commentAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tvDelete) {
                    confirmDeleteComment(position)
                } else {
                    val item = commentAdapter.getItem(position) ?: return@setOnItemChildClickListener
                    // Report, reply, like and sub-comment actions only work on published comments
                    // (draftCodes; approvedCodes are the deleted ones).
                    if (StatusCodes.draftCodes.contains(item.status)) {
                        // ivDelete opens the report menu for this comment, not deletion. Deletion
                        // only comes from tvDelete.
                        if (view.id == R.id.ivDelete) {
                            // Open report menu
                            reportComment = item
                            reportTarget = 1
                            showReportDialog()
                        } else if (view.id == R.id.ivReply) {
                            startReply(position)
                        } else if (view.id == R.id.ivDianzan) {
                            toggleCommentLike(position)
                        } else if (view.id == R.id.tvCommentReply) {
                            // Recorded before opening the sub-comment page so onDetach can update
                            // or remove this row on return.
                            setCommentIndex(position)
                            // The sub-comment page can set this shared field to the comment's new
                            // state. onDetach copies countNum8, countNum12 and statusSelfZan back
                            // from it.
                            selectedComment = item
                            // Open sub-comment activity
                            val postcard = ARouter.getInstance().build("/qschou/post_sub_comment")
                            postcard.withParcelable("comment", item)
                            postcard.navigation()
                        }
                    }
                }
            }
    }

    // ==============================
    // Post actions results
    // ==============================

    override fun onPostUnliked() {
        // Each of the four post-action callbacks flips the state, moves the counter by one and
        // re-enables the icon that its click listener disabled.
        dianzanState = 0
        dianzanCount--
        dianzanIcon.isEnabled = true
        updateDianzanView()
    }

    override fun onPostFavorited() {
        heartState = 1
        heartCount++
        heartIcon.isEnabled = true
        updateHeartView()
    }

    override fun onCommentDeleted() {
        // deletePosition is still -1 if no deletion was confirmed before this callback runs.
        commentAdapter.remove(deletePosition)
        commentCount--
        updateCommentCount()
    }

    override fun stopRefreshing() {
        swipeToLoadLayout.isRefreshing = false
    }

    override fun showDeletePostDialog() {
        DialogHelper.instance.showConfirmDialog(mvpActivity, "确定要删除帖子？") {
            presenter?.deletePost(post?.id)
        }
    }

    /**
     * Reloads the comment list without a load type, clears both drafts and collapses the input. It
     * then raises the local count by one instead of waiting for the server total.
     */
    override fun onCommentSent() {
        // called after successful comment
        presenter?.getCommentList(post?.id)

        contentEdit.setText("")
        contentEdit2.setText("")
        showInputBar()

        commentCount++
        updateCommentCount()
    }

    // ==============================
    // Helper flows & menus
    // ==============================

    private fun toggleCommentLike(position: Int) {
        // The comment is kept along with its position so that onCommentLiked and onCommentUnliked
        // can update the same object and redraw the same row. A statusSelfZan of 1 calls topPost,
        // and any other value calls hidePost.
        val p = presenter
        if (p == null || p.needLogin()) {
            p?.login()
            return
        }

        val item = commentAdapter.getItem(position) ?: return
        likedComment = item
        likedCommentPosition = position
        if (likedComment?.statusSelfZan == 1) {
            // Liked -> cancel like
            presenter?.topPost(likedComment?.id)
        } else {
            // Not liked -> like
            presenter?.hidePost(likedComment?.id)
        }
    }

    override fun showReportPostDialog() {
        reportTarget = 0
        showReportDialog()
    }

    override fun onPostUnfavorited() {
        heartState = 0
        heartCount--
        heartIcon.isEnabled = true
        updateHeartView()
    }

    override fun onDetach() {
        super.onDetach()
        // Runs once when the fragment detaches. With commentType 0 the opened row is removed and
        // the comment count drops by one. Otherwise the row takes the counts that selectedComment
        // carries. selectedComment itself is not cleared here.
        if (commentType == 0) {
            if (commentIndex != -1) {
                commentAdapter.remove(commentIndex)
                commentCount--
                updateCommentCount()
            }
        } else {
            if (commentIndex != -1) {
                commentAdapter.getItem(commentIndex)?.apply {
                    countNum8 = selectedComment?.countNum8
                    countNum12 = selectedComment?.countNum12
                    statusSelfZan = selectedComment?.statusSelfZan
                }
                commentAdapter.notifyItemChanged(commentIndex)
            }
        }

        // Resetting both values makes a later detach skip the update unless a new comment has been
        // opened in between.
        commentIndex = -1
        commentType = 2
    }

    override fun onPostLiked() {
        dianzanState = 1
        dianzanCount++
        dianzanIcon.isEnabled = true
        updateDianzanView()
    }

    private fun startReply(position: Int) {
        // The mode is set before the null check, so it stays at 1 even when no item exists at this
        // position.
        replyMode = 1
        val item = commentAdapter.getItem(position) ?: return

        replyToComment = item
        replyCommentPosition = position
        KeyboardUtils.showSoftInput(contentEdit2)
        showReplyInput()
    }

    private fun confirmDeleteComment(position: Int) {
        val item = commentAdapter.getItem(position) ?: return
        // The confirmation only records the position and sends removePost. The row itself
        // disappears in onCommentDeleted.
        DialogHelper.instance.showConfirmDialog(mvpActivity, "确定要删除评论？") {
            presenter?.removePost(item.id)
            deletePosition = position
        }
    }

    private fun setInputClickListeners() {
        // Tapping the short bar always switches to a comment on the post. Tapping the expanded
        // field closes the emoji pager so the keyboard can take its place.
        contentEdit.requestFocus()
        contentEdit.setOnClickListener {
            replyMode = 0
            showReplyInput()
        }
        contentEdit2.setOnClickListener {
            hideIconPager()
        }
    }

    private fun openActivityTab(position: Int) {
        // Switches the host activity's menu: 2 for the author, 1 for others
        val activity = mvpActivity as? PostDetailActivity
        activity?.setMenuMode(position)
    }

    // ==============================
    // Post detail presentation
    // ==============================

    override fun showPost(post: PostBean?) {
        // The post is stored before the null check, so a null result also clears the id that later
        // requests use.
        this.post = post
        if (post == null) {
            onNoPost()
            return
        }

        val status = post.status
        // Only published posts (draftCodes) load comments and show the input bar. Other statuses
        // hide both.
        if (StatusCodes.draftCodes.contains(status)) {
            swipeToLoadLayout.isLoadMoreEnabled = true
            presenter?.getCommentList(post.id)
            postInputLayout.visibility = View.VISIBLE
        } else {
            swipeToLoadLayout.isLoadMoreEnabled = false
            postInputLayout.visibility = View.GONE
        }

        val activity: AppCompatActivity? = mvpActivity
        val ab = activity?.supportActionBar
        // Status 0 is checked first and gets its own logo. An approvedCodes status sets a logo
        // only for the post's own author, and a status matching none of the branches leaves the
        // logo unchanged.
        when (status) {
            0 -> ab?.setLogo(R.mipmap.ic_post_status_0)
            in StatusCodes.approvedCodes -> {
                if (post.isUserSelf) {
                    ab?.setLogo(R.mipmap.ic_post_status_1)
                }
            }
            in StatusCodes.pendingCodes -> {
                ab?.setLogo(R.mipmap.ic_post_status_2)
            }
            in StatusCodes.draftCodes -> {
                ab?.setLogo(R.mipmap.ic_post_status_3)
            }
        }

        if (post.isUserSelf) {
            openActivityTab(2)
        } else {
            openActivityTab(1)
        }

        val content = post.content
        val author = content?.author
        val avatarUrl = author?.thumb
        // The avatar is loaded only when a URL exists and the host activity is not finishing.
        // Otherwise the image view keeps whatever it already shows.
        if (!StringUtils.isEmpty(avatarUrl) && !AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                .load(avatarUrl)
                .placeholder(R.mipmap.ic_list_item)
                .error(R.mipmap.ic_list_item)
                .fitCenter()
                .into(rootView!!.findViewById<ImageView>(R.id.ivAvatar))
        }

        // Title / meta
        titleView.text = content?.title
        TabLayoutBinder.renderEmoji(titleView)

        rootView!!.findViewById<TextView>(R.id.tvName).text = author?.name
        rootView!!.findViewById<TextView>(R.id.tvTime).text = post.publishTimeStr

        // Body text
        val summary = content?.content
        if (StringUtils.isEmpty(summary)) {
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
            contentView.text = summary
            TabLayoutBinder.renderEmoji(contentView)
        }
        // Ellipsis is checked right after the text is set. The "more" toggle is shown only when
        // the body is already cut at this point.
        if (TabLayoutBinder.isEllipsized(contentView)) {
            moreContentView.visibility = View.VISIBLE
        } else {
            moreContentView.visibility = View.GONE
        }

        // Images
        if (CollectionUtils.isEmpty(content?.imageList)) {
            picsRecyclerView.visibility = View.GONE
        } else {
            // One image gets a single full-width column, and two or more images get a 3-column
            // grid.
            val spanCount = if (content?.imageList?.size == 1) 1 else 3
            picsRecyclerView.visibility = View.VISIBLE
            picsRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
            picsRecyclerView.isNestedScrollingEnabled = false

            val picAdapter = PostDetailPictureAdapter()
            picsRecyclerView.adapter = picAdapter

            // Null image entries become empty strings, so the positions passed to the picture
            // viewer still line up with the grid.
            val picUrls = content?.imageList?.map { it?.url ?: "" } ?: emptyList()
            picAdapter.setPictures(picUrls)

            val pictureUrls = ArrayList<String>()
            if (!CollectionUtils.isEmpty(picUrls)) {
                pictureUrls.addAll(picUrls)
                picAdapter.setOnItemClickListener { adapter, view, position ->
                    PictureViewActivity.launcher.launch(context, position, pictureUrls)
                }
            }
        }

        // Channels (tags)
        val communityHome = Application.getContext().getCommunityHomeFirst()
        // The post can carry up to ten channel ids. Any that cannot be resolved, or all of them
        // when the community home is null, are dropped, so the tag row shows between zero and ten
        // tags in channel order.
        val channels = listOf(
            communityHome?.getChannelById(post.channel1),
            communityHome?.getChannelById(post.channel2),
            communityHome?.getChannelById(post.channel3),
            communityHome?.getChannelById(post.channel4),
            communityHome?.getChannelById(post.channel5),
            communityHome?.getChannelById(post.channel6),
            communityHome?.getChannelById(post.channel7),
            communityHome?.getChannelById(post.channel8),
            communityHome?.getChannelById(post.channel9),
            communityHome?.getChannelById(post.channel10)
        )
        val menuItems = ArrayList<MenuItemBean>()
        for (ch in channels) {
            if (ch != null) {
                menuItems.add(MenuItemBean(ch.channelId, ch.channelName))
            }
        }
        tagLayout.adapter = MenuTagAdapter(menuItems)

        // Counts & state
        heartState = post.statusSelfFavorite ?: 0
        dianzanState = post.statusSelfZan ?: 0
        commentCount = post.countNum8 ?: 0
        heartCount = post.countNum11 ?: 0
        dianzanCount = post.countNum12 ?: 0

        updateCommentCount()
        updateHeartView()
        updateDianzanView()
    }

    fun setCommentIndex(index: Int) {
        commentIndex = index
    }

    override fun onCommentLiked() {
        // Updates the stored comment in place and redraws only its row. A missing count is taken
        // as 0, so a first like shows 1.
        likedComment?.statusSelfZan = 1
        val num = likedComment?.countNum12 ?: 0
        likedComment?.countNum12 = num + 1
        commentAdapter.notifyItemChanged(likedCommentPosition)
    }

    override fun onCommentUnliked() {
        likedComment?.statusSelfZan = 0
        // Lowers the count by one from the stored value, and a missing count is taken as 0.
        val num = likedComment?.countNum12 ?: 0
        likedComment?.countNum12 = num - 1
        commentAdapter.notifyItemChanged(likedCommentPosition)
    }

    override fun onNoPost(code: Int?) {
        // Sets PostTabFragment.action to 0 and shows the empty-state panel. The tip text depends
        // on the code: 202 and 203 each get their own message, and any other value, including
        // null, gets the general message.
        PostTabFragment.action = 0
        rootView!!.findViewById<RelativeLayout>(R.id.llNoPost).visibility = View.VISIBLE

        if (code != null && code == 202) {
            rootView!!.findViewById<TextView>(R.id.tvNoPostTip).text = "该内容因违规被删除"
        } else if (code != null && code == 203) {
            rootView!!.findViewById<TextView>(R.id.tvNoPostTip).text = "该内容已被发布者删除"
        } else {
            rootView!!.findViewById<TextView>(R.id.tvNoPostTip).text = "该内容已被删除"
        }
    }

    // ==============================
    // Comments list & simple toggles
    // ==============================

    override fun onCommentReplied() {
        // Clears the reply state and both drafts, then raises the replied comment's countNum8 by
        // one and redraws the row saved in startReply.
        replyMode = 0
        contentEdit.setText("")
        contentEdit2.setText("")
        showInputBar()

        if (replyToComment != null) {
            replyToComment?.countNum8 = (replyToComment?.countNum8 ?: 0) + 1
        }
        commentAdapter.notifyItemChanged(replyCommentPosition)
    }

    override fun showComments(allTotal: Int, list: List<CommentBean>) {
        // Replaces the adapter's data with the given list, whatever load type produced it.
        commentAdapter.setNewData(list)
    }

    override fun finishLoadMore(noMore: Boolean) {
        swipeToLoadLayout.isLoadingMore = false
        // Turns load-more off once the presenter reports there is nothing more, so the scroll
        // listener cannot start another request.
        swipeToLoadLayout.setLoadMoreEnabled(!noMore)
    }

}
