/*
 * Shows one main comment above its list of sub-comments and lets the user reply, report, delete
 * and toggle likes through the presenter. onResume wires every listener; the main comment then
 * arrives in addComment, which fetches the list that showComments and setCollected fill and page.
 * Before calling the presenter, an action stores its target in fields (replyFlag and replyComment,
 * zanComment and zanPosition, deletePosition, reportTarget and selectedComment), and the
 * overridden view callbacks read those fields to patch local counters and rows. The reply and like
 * counts are also written back into PostDetailFragment.selectedComment so that the list there
 * matches this screen.
 */
package com.melsarix.social.community.post

import android.app.Dialog
import android.os.Handler
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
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
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.community.presenter.CommentView as SubCommentPresenter
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.PostIconPagerAdapter
import com.melsarix.social.seriousIllness.adapter.PostSubCommentAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.DialogHelper
import com.melsarix.social.util.DisplayUtils
import com.tmall.ultraviewpager.UltraViewPager
import app.util2.TabLayoutBinder
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

class PostSubCommentFragment : BaseView<SubCommentPresenter>(R.layout.activity_post_sub_comment), CommentView {

    /*
     * 最外层主评论
     * */
    var comment: CommentBean? = null

    /*
     * 追评数量
     **/
    private var commentCount: Int = 0

    /*
     * 主评论自己的点赞状态
     * 1代表已点赞，其他为未点赞
     * */
    private var selfZanStatus: Int = 0

    /*
     * 点赞数量
     * */
    private var zanCount: Int = 0

    /*
     * 删除的位置
     * */
    private var deletePosition: Int = -1

    /*
     * 需要点赞位置的评论
     * */
    private var zanComment: CommentBean? = null

    /*
     * 需要点赞评论的位置
     * */
    private var zanPosition: Int = 0

    /*
     * 需要回复的评论
     * */
    private var replyComment: CommentBean? = null

    /*
     * 追评适配器
     * */
    private val adapter by lazy { PostSubCommentAdapter() }

    /*
    *当前操作的评论
    * */
    private var selectedComment: CommentBean? = null

    /*
   * 举报弹窗
   * */
    private var reportDialog: Dialog? = null

    /*
     * 举报原因
     * */
    private val reportReasons = listOf("\u6709\u5bb3\u4fe1\u606f", "\u8fdd\u6cd5\u4fe1\u606f", "\u6c61\u79fd\u8272\u60c5", "\u4eba\u8eab\u653b\u51fb", "\u5783\u573e\u8425\u9500", "\u5176\u5b83")

    /*
     * 当前举报目标
     * */
    private var reportTarget: Int = 0

    /*
     * 追评列表视图
     * */
    private val subCommentList: RecyclerView by lazy { rootView!!.findViewById<RecyclerView>(R.id.rvSubComment) }

    /*
     *刷新加载
     * */
    private val swipeToLoadLayout by lazy { rootView!!.findViewById<SwipeToLoadLayout>(R.id.swipeToLoadLayout) }

    /*
     *列表滚动容器
     * */
    private val scrollTarget by lazy { rootView!!.findViewById<NestedScrollView>(R.id.swipe_target) }

    /*
     *输入图标
     * */
    private val iconPager by lazy { rootView!!.findViewById<UltraViewPager>(R.id.uvpIcon) }

    /*
     *输入框内容
     * */
    private val inputEdit: EditText by lazy { rootView!!.findViewById<EditText>(R.id.etContent) }

    /*
     *输入框内容
     * */
    private val inputEditReply: EditText by lazy { rootView!!.findViewById<EditText>(R.id.etContent2) }

    /*
     *输入图标按钮
     * */
    private val addIconView: ImageView by lazy { rootView!!.findViewById<ImageView>(R.id.ivAddIcon) }

    /*
     *输入图标按钮
     * */
    private val addIconView2: ImageView by lazy { rootView!!.findViewById<ImageView>(R.id.ivAddIcon2) }

    /*
     *输入框
     * */
    private val inputLayout: LinearLayout by lazy { rootView!!.findViewById<LinearLayout>(R.id.layPostInput) }

    /*
     *输入框
     * */
    private val inputLayout1: RelativeLayout by lazy { rootView!!.findViewById<RelativeLayout>(R.id.layPostInput1) }

    /*
     *输入框输入法
     * */
    private val inputLayout2: RelativeLayout by lazy { rootView!!.findViewById<RelativeLayout>(R.id.layPostInput2) }

    /*
     *输入框边线
     * */
    private val inputTopView: View by lazy { rootView!!.findViewById<View>(R.id.inputTop) }

    /*
     *举报图标视图
     * */
    private val reportIconView: ImageView by lazy { rootView!!.findViewById<ImageView>(R.id.ivReport) }

    /*
     *评论图标视图
     * */
    private val commentIconView: ImageView by lazy { rootView!!.findViewById<ImageView>(R.id.ivComment) }

    /*
     *点赞图标视图
     * */
    private val zanIconView: ImageView by lazy { rootView!!.findViewById<ImageView>(R.id.ivDianzan) }

    /*
     *评论点赞数量视图
     * */
    private val zanCountView: TextView by lazy { rootView!!.findViewById<TextView>(R.id.tvDianzanCount) }

    /*
     * 滚动到底部时触发加载更多
     * */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // This treats the list as at the bottom when the scroll offset plus the visible
        // height reaches or passes the content height and no more downward scrolling is possible. For
        // example, content 1200 high, a view 600 high and scrollY 601 gives 1201, which is over
        // 1200.
        val viewHeight = scrollTarget.getChildAt(0).height
        if (viewHeight <= scrollTarget.scrollY + scrollTarget.height && !ViewCompat.canScrollVertically(scrollTarget, 1)) {
            // Starts the layout's load-more, which runs the listener set in onResume to request
            // the next page; setCollected later clears this flag again.
            swipeToLoadLayout.isLoadingMore = true
        }
    }

    /*
     * 打开举报面板
     * */
    private fun showReportDialog() {
        // A null result from needLogin(), for example when there is no presenter, is treated like
        // true, so login() is tried; only an explicit false opens the menu.
        if (presenter?.needLogin() != false) {
            presenter?.login()
        } else {
            val items = ArrayList<MenuItemBean>(reportReasons.size)
            reportReasons.forEach {
                items.add(MenuItemBean(null, it))
            }

            // The dialog is built once and reused. Its callback reads reportTarget and
            // selectedComment when a reason is clicked, so later calls only need to set those two
            // fields before show().
            if (reportDialog == null)
                reportDialog = DialogHelper.instance.showBottomMenu(context, R.string.tv_report_sel, items, 2) { index ->
                    val reasonContent = reportReasons[index]
                    // The list's report button sets reportTarget to 1 and the main comment's icon
                    // sets it to 0, so 1 goes to reportComment and 0 goes to reportSubComment,
                    // each with selectedComment's id.
                    if (reportTarget == 1) {
                        presenter?.reportComment(selectedComment?.id, reasonContent)
                    } else {
                        presenter?.reportSubComment(selectedComment?.id, reasonContent)
                    }
                }

            reportDialog!!.show()
        }
    }

    /*
    *是否可以追评
    * */
    private fun isCanReplied(): Boolean {
        // Replying, reporting and liking are allowed only when the main comment's status is one of
        // StatusCodes.draftCodes. A null comment never matches.
        var can = false
        StatusCodes.draftCodes.forEach {
            if (comment?.status == it) can = true
        }
        return can
    }

    /*
     * 刷新点赞状态
     * */
    private fun refreshZanState() {
        // Picks one of three icons: liked or not liked for a comment that can be replied to, and a
        // third icon for any other comment whatever its like status.
        if (isCanReplied()) {
            if (selfZanStatus == 1) {
                zanIconView.setImageResource(R.mipmap.ic_comment_dianzan)
            } else {
                zanIconView.setImageResource(R.mipmap.ic_comment_dianzan_16)
            }
        } else {
            zanIconView.setImageResource(R.mipmap.ic_comment_dianzan_16_2)
        }
        //点赞数
        zanCountView.text = "$zanCount"

        //列表点赞状态
        PostDetailFragment.selectedComment?.countNum12 = zanCount
        PostDetailFragment.selectedComment?.statusSelfZan = selfZanStatus
    }

    /*
     * 显示文字输入
     * */
    private fun showEditText() {
        // Collapses the reply panel back to the single text row: the keyboard is hidden, the icon
        // pager is closed and focus returns to inputEdit.
        rootView?.let { KeyboardUtils.hideSoftInput(it) }
        inputLayout1.visibility = View.VISIBLE
        inputLayout2.visibility = View.GONE
        // Copies the draft from the reply field so that text typed in the panel is still there in
        // the collapsed row; renderEmoji then redraws any emoji labels it contains.
        inputEdit.setText(inputEditReply.text.toString())
        TabLayoutBinder.renderEmoji(inputEdit)
        inputTopView.visibility = View.GONE
        hideIconPagerMsg()
        inputEdit.requestFocus()
    }

    /*
     * 隐藏图标文字输入
     * */
    private fun hideIconPagerMsg() {
        // switchToIconPage is read by the soft-input listener in onResume; clearing it lets a
        // closing keyboard collapse the panel again.
        switchToIconPage = false
        iconPager.visibility = View.GONE
    }

    /*
     * 显示图标输入
     * */
    private fun showIconPagerMsg() {
        // The flag is set at once, before the delayed block, so that a keyboard closing in the
        // meantime does not make the soft-input listener switch back to the text row.
        switchToIconPage = true
        // The pager and reply panel appear 250 ms later, run on the calling thread's looper by a
        // new Handler.
        Handler().postDelayed({
            iconPager.visibility = View.VISIBLE
            showKeyboardMsg()
        }, 250)
    }

    /*
     *点击回复评论
     * */
    private fun editMsg() {
        // replyFlag 0 makes the hint and the send button target the main comment itself rather
        // than a sub-comment.
        replyFlag = 0
        KeyboardUtils.showSoftInput(inputEditReply)
        showKeyboardMsg()
    }

    /*
     * 显示回复输入框
     * */
    private fun showKeyboardMsg() {
        inputLayout1.visibility = View.GONE
        inputLayout2.visibility = View.VISIBLE
        inputTopView.visibility = View.VISIBLE
        // replyFlag is set to 1 only by replyTo, which also stores replyComment, whose author name
        // goes into the hint.
        if (replyFlag == 1) {
            inputEditReply.hint = "\u56de\u590d" + replyComment?.content?.author?.name + "\uff1a"
        } else {
            inputEditReply.hint = "\u5199\u8bc4\u8bba"
        }

        inputEditReply.requestFocus()
    }

    /*
     * 刷新回复数量
     * */
    private fun refreshComment() {
        // 主评论
        setToolbarTitle("${commentCount}\u6761\u56de\u590d")
        // Looked up on each call, unlike the lazily cached views above.
        val commentCountView = rootView!!.findViewById<TextView>(R.id.tvCommentCount)
        commentCountView.text = commentCount.toString()

        // 列表回复数量
        // This writes the reply count back into the comment held by PostDetailFragment.
        PostDetailFragment.selectedComment?.countNum8 = commentCount
    }

    /*
     * 设置标题
     * */
    private fun setToolbarTitle(title: String) {
        // as? yields null for any other host activity, and the title is then left unchanged.
        val activity = mvpActivity as? ToolbarMVPActivity
        activity?.setToolbarTitle(title)
    }

    /*
    * 是否切换到图标输入
    * */
    private var switchToIconPage: Boolean = false

    /*
    * 回复标记，1为回复追评
    * */
    private var replyFlag: Int = 0

    override fun onResume() {
        super.onResume()
        // The title is cleared first; refreshComment sets it again once addComment has run.
        setToolbarTitle("")
        // Without a main comment, the empty-state view is shown and none of the listeners below
        // are attached.
        if (comment == null) {
            onNoComment()
            return
        }

        scrollTarget.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        // Refresh is on, but load-more stays off until addComment or setCollected turns it on.
        swipeToLoadLayout?.setRefreshEnabled(true)
        swipeToLoadLayout?.isLoadMoreEnabled = false
        swipeToLoadLayout?.setOnRefreshListener {
            var id: String? = comment?.id
            // When commentJumpType is 2, the refresh fetches by fid1 instead of the comment's own
            // id; onPause and showLoadError use the same rule.
            if (comment?.commentJumpType != null && comment?.commentJumpType == 2) {
                id = comment?.fid1
            }
            presenter?.getComment(id, LoadType.REFRESH)
        }
        //加载更多
        swipeToLoadLayout?.setOnLoadMoreListener({
            // Paging always uses the comment's own id, even when the refresh above uses fid1.
            presenter?.getSubCommentList(comment?.id, LoadType.LOAD_MORE)
        })


        //举报
        reportIconView.setOnClickListener {
            // Reporting, replying and liking the main comment do nothing unless isCanReplied()
            // passes.
            if (isCanReplied()) {
                reportTarget = 0
                selectedComment = comment
                showReportDialog()
            }
        }
        //评论
        commentIconView.setOnClickListener {
            if (isCanReplied()) {
                editMsg()
            }
        }
        //点赞
        zanIconView.setOnClickListener {
            if (isCanReplied()) {
                val needLogin = presenter?.needLogin()
                // As in showReportDialog, only an explicit false from needLogin() skips the login
                // step.
                if (needLogin != false) {
                    presenter?.login()
                } else {
                    // The icon stays disabled until showEmpty or showNoMore enables it, so
                    // repeated taps send no further requests before one of those runs.
                    zanIconView.isEnabled = false
                    // selfZanStatus 0 calls removeComment and any other value calls deleteComment,
                    // both with the main comment's id.
                    if (selfZanStatus == 0) {
                        presenter?.removeComment(comment?.id)
                    } else {
                        presenter?.deleteComment(comment?.id)
                    }
                }
            }
        }

        //输入框 --------------------------
        inputEdit.requestFocus()
        //点击输入框输入文字
        inputEdit.setOnClickListener {
            // Tapping the collapsed text row opens the reply panel aimed at the main comment.
            editMsg()
        }
        inputEditReply.setOnClickListener {
            // Tapping the reply field while the icon pager is open closes the pager and leaves the
            // panel in place.
            hideIconPagerMsg()
        }

        //显示输入图标
        iconPager.initIndicator()
                .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                .setMargin(0, 0, 0, DisplayUtils.dp2px(20))
                .setIndicatorPadding(DisplayUtils.dp2px(6))
                .setFocusResId(R.mipmap.ic_post_icon_pager2)
                .setNormalResId(R.mipmap.ic_post_icon_pager1)
                .build()
        // The labels list is kept so that onMoreClick can pass every known icon label to
        // removeBracketTag.
        val icons = PostIcon.getIconList()
        val labels = ArrayList<String>(icons.size)
        icons.forEach {
            labels.add(it.label)
        }
        val iconAdapter = PostIconPagerAdapter()
        iconAdapter.setListener(object : PostIconPagerAdapter.PostIconActionListener {
            override fun onIconClick(item: PostIcon) {
                // Icons are always inserted into the reply field, never into the collapsed
                // inputEdit.
                TabLayoutBinder.insertImageSpan(inputEditReply, item.label, item.resId)
            }

            override fun onMoreClick() {
                TabLayoutBinder.removeBracketTag(inputEditReply, labels)
            }

        })
        iconPager.adapter = iconAdapter

        // The panel's icon button also hides the keyboard and keeps focus on the reply field; the
        // collapsed row's button below only opens the pager.
        addIconView2.setOnClickListener {
            showIconPagerMsg()
            KeyboardUtils.hideSoftInput(it)
            inputEditReply.requestFocus()
        }
        addIconView.setOnClickListener {
            showIconPagerMsg()
        }

        //点顶部显示文字输入
        inputTopView.setOnClickListener {
            showEditText()
        }

        //切换文字、图标输入
        KeyboardUtils.registerSoftInputChangedListener(mvpActivity) { height ->
            if (height <= 0) {
                // A height of 0 or less means the keyboard has closed; the text row returns unless
                // the close was caused by switching to the icon pager.
                if (!switchToIconPage) {
                    showEditText()
                }
            }
        }

        rootView!!.findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // Same login rule as elsewhere: null or true leads to login().
            val needLogin = presenter?.needLogin()
            if (needLogin != false) {
                presenter?.login()
            } else {
                val content = inputEditReply.text.toString()
                // Only null or empty text is rejected with a toast; text made only of spaces is
                // still sent.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("\u8bf7\u586b\u5199\u8bc4\u8bba\u5185\u5bb9")
                    return@setOnClickListener
                }
                // With replyFlag 1, the selected sub-comment's id is sent as the reply target;
                // otherwise that argument is null and the reply goes to the main comment.
                if (replyFlag == 1) {
                    presenter?.replyComment(comment?.id, replyComment?.id, content)
                } else {
                    presenter?.replyComment(comment?.id, null, content)
                }
            }
        }

        subCommentList.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off, so scrolling is left to scrollTarget, whose scroll listener
        // decides when to load more.
        subCommentList.isNestedScrollingEnabled = false
        val animator = subCommentList.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        subCommentList.adapter = adapter
        // The row's child views are the ones PostSubCommentAdapter registers for clicks.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvDelete) {
                //删除
                deleteComment(position)
            } else {
                // Delete works for any row, but report, reply and like only act when the row's own
                // status is in StatusCodes.draftCodes.
                val item = adapter.getItem(position)
                item?.let {
                    if (StatusCodes.draftCodes.contains(it.status)) {
                        when (view.id) {
                            //举报
                            R.id.ivReportItem -> {
                                reportTarget = 1
                                selectedComment = it
                                showReportDialog()
                            }
                            //回复
                            R.id.ivCommentItem -> {
                                replyTo(position)
                            }
                            //赞评论
                            R.id.ivZanItem -> {
                                zanSubComment(position)
                            }

                        }
                    }
                }

            }
        }
    }

    /*
     * 赞追评
     * */
    private fun zanSubComment(position: Int) {
        // Checks login first; after that, zanComment and zanPosition are stored for showLoading
        // and finishLoadMore to patch the same row.
        if (presenter?.needLogin() != false) {
            presenter?.login()
        } else {
            val item = adapter.getItem(position)
            item?.let {
                zanComment = it
                zanPosition = position
                // A row with statusSelfZan 1 calls praiseComment, and any other value calls
                // unlikeComment.
                if (item.statusSelfZan == 1) {
                    presenter?.praiseComment(zanComment?.id)
                } else {
                    presenter?.unlikeComment(zanComment?.id)
                }
            }
        }
    }

    /*
     * 回复
     * */
    private fun replyTo(position: Int) {
        // replyFlag is set even if the row turns out to be null; the hint then stays on its
        // previous target, because replyComment is unchanged.
        replyFlag = 1
        val item = adapter.getItem(position)
        item?.let {
            replyComment = it
            KeyboardUtils.showSoftInput(inputEditReply)
            showKeyboardMsg()
        }
    }

    /*
     * 删除
     * */
    private fun deleteComment(position: Int) {
        val item = adapter.getItem(position)
        item?.let {
            // deletePosition is only set after the user confirms, and hideLoading later removes
            // the row at that position.
            DialogHelper.instance.showConfirmDialog(mvpActivity, "\u786e\u5b9a\u8981\u5220\u9664\u8bc4\u8bba\uff1f") {
                // The first argument is null, and the second is the row's id.
                presenter?.editComment(null, it.id)
                deletePosition = position
            }
        }
    }

    /**
     * Fetches the main comment again, non-paged and with the same fid1 rule as the refresh, each
     * time the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        var id: String? = comment?.id
        if (comment?.commentJumpType != null && comment?.commentJumpType == 2) {
            id = comment?.fid1
        }
        presenter?.getComment(id)
    }

    /**
     * Marks the stored sub-comment as liked and adds one to its count, for example 4 to 5, then
     * redraws row zanPosition. A null zanComment changes nothing but still redraws the row.
     */
    override fun showLoading() {
        //点赞成功
        zanComment?.statusSelfZan = 1
        val countNum = zanComment?.countNum12 ?: 0
        zanComment?.countNum12 = countNum + 1
        adapter.notifyItemChanged(zanPosition)
    }

    /**
     * Unlike result for the main comment: the status goes to 0, the count drops by one (10 to 9,
     * say) and the icon is enabled again before the view and PostDetailFragment are refreshed.
     */
    override fun showNoMore() {
        //取消点赞
        selfZanStatus = 0
        zanCount--
        zanIconView.isEnabled = true
        //刷新
        refreshZanState()
    }

    override fun finishRefresh() {
        // Stops the refresh spinner started by the listener in onResume.
        swipeToLoadLayout.isRefreshing = false
    }

    /**
     * Removes the row stored by deleteComment and lowers commentCount by one, for example 3 to 2,
     * before refreshing the title and the count view.
     */
    override fun hideLoading() {
        adapter.remove(deletePosition)
        commentCount--
        refreshComment()
    }

    /**
     * Mirror of showLoading: the stored sub-comment is marked unliked and its count goes down by
     * one, for example 5 to 4, before its row is redrawn.
     */
    override fun finishLoadMore() {
        //取消点赞成功
        zanComment?.statusSelfZan = 0
        val countNum = zanComment?.countNum12 ?: 0
        zanComment?.countNum12 = countNum - 1
        adapter.notifyItemChanged(zanPosition)
    }

    /**
     * Like result for the main comment: the status goes to 1, the count rises by one (9 to 10,
     * say) and the icon is enabled again.
     */
    override fun showEmpty() {
        //点赞
        selfZanStatus = 1
        zanCount++
        zanIconView.isEnabled = true
        //刷新
        refreshZanState()
    }

    /**
     * Ends the load-more spinner; noMore true disables further paging, and false enables it.
     */
    override fun setCollected(noMore: Boolean) {
        swipeToLoadLayout.isLoadingMore = false
        swipeToLoadLayout.isLoadMoreEnabled = !noMore
    }

    /*
     * 主评论
     * */
    override fun addComment(data: CommentBean) {
        // The field is replaced before anything else, so the listeners set in onResume act on this
        // comment from here on.
        comment = data
        if (data == null) {
            onNoComment()
            return
        }

        //如果评论还可以追评，才获取它的追评列表
        if (isCanReplied()) {
            // The sub-comment list is only requested for comments that pass isCanReplied();
            // otherwise the adapter keeps whatever it held.
            presenter?.getSubCommentList(comment?.id)
        }

        // 评论内容
        val content = comment?.content

        // 头像
        val thumb = content?.author?.thumb
        // The avatar is skipped when the thumb is empty or the activity is finishing, so that
        // Glide is not started for a closing activity.
        if (!StringUtils.isEmpty(thumb) && !AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                    .load(thumb)
                    .placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item)
                    .fitCenter()
                    .into(rootView!!.findViewById<ImageView>(R.id.ivAvatar))
        }
        val nameView = rootView!!.findViewById<TextView>(R.id.tvName)
        nameView.text = content?.author?.name
        val titleView = rootView!!.findViewById<TextView>(R.id.tvTitle)
        titleView.text = content?.comment
        TabLayoutBinder.renderEmoji(rootView!!.findViewById<TextView>(R.id.tvTitle))
        val timeView = rootView!!.findViewById<TextView>(R.id.tvTime)
        timeView.text = comment?.publishTimeStr
        // Local counters are reset from the comment, with missing values taken as 0; the like and
        // reply actions then change these copies.
        selfZanStatus = comment?.statusSelfZan ?: 0
        this.commentCount = comment?.countNum8 ?: 0
        zanCount = comment?.countNum12 ?: 0
        //刷新
        refreshComment()
        refreshZanState()

        // The input row, the active icons and paging appear only for comments that can be replied
        // to; any other comment gets the inactive icons and no input.
        if (isCanReplied()) {
            inputLayout.visibility = View.VISIBLE
            commentIconView.setImageResource(R.mipmap.ic_comment_msg)
            reportIconView.setImageResource(R.mipmap.ic_comment_report)
            swipeToLoadLayout.isLoadMoreEnabled = true
        } else {
            inputLayout.visibility = View.GONE
            commentIconView.setImageResource(R.mipmap.ic_comment_msg2)
            reportIconView.setImageResource(R.mipmap.ic_comment_report2)
            swipeToLoadLayout.isLoadMoreEnabled = false
        }
    }

    /*
     * 评论发出成功
     * */
    override fun showLoadError() {
        // 刷新详细
        var id: String? = comment?.id
        // Same id rule as onResume and onPause: commentJumpType 2 fetches by fid1.
        if (comment?.commentJumpType != null && comment?.commentJumpType == 2) {
            id = comment?.fid1
        }
        // Runs after a reply has been sent: the main comment is fetched again and both input
        // fields are cleared before the panel collapses.
        presenter?.getComment(id)
        inputEdit.setText("")
        inputEditReply.setText("")
        showEditText()
        // 追评数量加一
        commentCount++
        refreshComment()
    }

    override fun onNoComment(code: Int?) {
        // Resets PostDetailFragment.commentType to 0 and shows the empty-state overlay over this
        // screen.
        PostDetailFragment.commentType = 0
        rootView!!.findViewById<RelativeLayout>(R.id.llNoComment).visibility = View.VISIBLE
        val noCommentTip = rootView!!.findViewById<TextView>(R.id.tvNoCommentTip)
        // Codes 202 and 203 each get their own tip; any other code, null included, gets the
        // default tip.
        when (code) {
            202 -> noCommentTip.text = "\u8be5\u5185\u5bb9\u56e0\u8fdd\u89c4\u88ab\u5220\u9664"
            203 -> noCommentTip.text = "\u8be5\u5185\u5bb9\u5df2\u88ab\u53d1\u5e03\u8005\u5220\u9664"
            else -> noCommentTip.text = "\u8be5\u5185\u5bb9\u5df2\u88ab\u5220\u9664"
        }
    }

    override fun showComments(code: Int?, list: List<CommentBean>?) {
        // Replaces all rows with the given list; code is not read here.
        adapter.setNewData(list)
    }

}
