/*
 * Shows one comment with its list of sub-comment replies, and lets the user like, report, reply to
 * or delete them. All network work goes through `model`, and the results come back through the
 * view callbacks that model calls. `currentComment` must be set before `onViewReady`, then
 * `onFirstResume` fetches the full comment, `showComment` stores it and requests the sub-comment
 * list, and that list arrives in `showComments`. Like and reply counts are kept locally and also
 * written into `PostDetailFragment.getCurrentComment()` so that screen matches this one. The input
 * area has a collapsed row and an expanded row with an emoji pager, and text is copied from the
 * expanded field back into the collapsed one whenever the area collapses.
 */
package com.melsarix.social.seriousIllness.view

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
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.melsarix.social.R
import com.melsarix.social.app.ImageLoader
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.PostIconPagerAdapter
import com.melsarix.social.seriousIllness.adapter.PostSubCommentAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.seriousIllness.presenter.CommentContract
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.util.AppContextHolder
import com.melsarix.social.util.BottomSheetUtil
import com.melsarix.social.util.DisplayUtils
import com.business.modulation.sdk.util.EmojiHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tmall.ultraviewpager.UltraViewPager

class PostSubCommentFragment : BaseView<CommentContract>(R.layout.activity_post_sub_comment), CommentReplyView {

    /**
     * Must be set by the host before onViewReady; if it is null there, only the no-comment panel
     * is shown and no listener is wired. showComment later replaces it with the fetched data.
     */
    var currentComment: CommentBean? = null
    /**
     * The bottom sheet reports a selected index, which is looked up in this list, so the menu
     * order and this list's order must stay the same.
     */
    private val reportReasons = listOf("有害信息", "违法信息", "污秽色情", "人身攻击", "垃圾营销", "其它")
    /**
     * Built on the first report and reused after that. Its callback reads actionType and
     * pendingComment when an item is chosen, so it acts on whichever comment was targeted last.
     */
    private var reportDialog: Dialog? = null
    /**
     * Set to true before the pager appears, so that the keyboard callback does not collapse the
     * input while the pager is replacing the keyboard.
     */
    private var iconPagerVisible = false

    // the reply mode 0 is reply to Topic, 1 is reply to review, the default is 0
    private var replyMode = 0

    //0 report to comment, 1 report to sub comment
    private var actionType = 0
    /**
     * The comment targeted by the report sheet: either the main comment or a list item.
     */
    private var pendingComment: CommentBean? = null
    /**
     * The list item whose like request is in flight; showDeleteSuccess and showDeleteError change
     * this object in place.
     */
    private var likeComment: CommentBean? = null
    private var replyComment: CommentBean? = null

    //position of the sub comment being liked
    private var likePosition = 0

    //position of the sub comment being replied to
    private var replyPosition = 0

    // selfZan (0,1), 0 = no like; 1 = liked
    private var selfZanStatus: Int = 0

    /**
     * Seeded from countNum8 and countNum12 in showComment, then adjusted by one after each
     * confirmed reply, delete or like.
     */
    private var commentCount = 0
    private var likeCount = 0
    /**
     * Stays at -1 until a delete is confirmed; showEmpty removes the adapter row at this index.
     */
    private var deletePosition = -1

    private val postSubCommentAdapter: PostSubCommentAdapter by lazy {
        PostSubCommentAdapter()
    }

    private val rvSubComment: RecyclerView by lazy {
        // Each view getter reads rootView with !!, so none of them may be touched before the
        // layout is inflated.
        rootView!!.findViewById<RecyclerView>(R.id.rvSubComment)
    }

    private val swipeToLoadLayout:SwipeToLoadLayout by lazy {
        rootView!!.findViewById<SwipeToLoadLayout>(R.id.swipeToLoadLayout)
    }

    private val swipeTarget: NestedScrollView by lazy {
        rootView!!.findViewById<NestedScrollView>(R.id.swipe_target)
    }

    private val uvpIcon: UltraViewPager by lazy {
        rootView!!.findViewById<UltraViewPager>(R.id.uvpIcon)
    }

    private val etContent: EditText by lazy {
        rootView!!.findViewById<EditText>(R.id.etContent)
    }

    private val etContent2: EditText by lazy {
        rootView!!.findViewById<EditText>(R.id.etContent2)
    }

    private val ivAddIcon: ImageView by lazy {
        rootView!!.findViewById<ImageView>(R.id.ivAddIcon)
    }

    private val ivAddIcon2: ImageView by lazy {
        rootView!!.findViewById<ImageView>(R.id.ivAddIcon2)
    }

    private val layPostInput: LinearLayout by lazy {
        rootView!!.findViewById<LinearLayout>(R.id.layPostInput)
    }

    private val layPostInput1: RelativeLayout by lazy {
        rootView!!.findViewById<RelativeLayout>(R.id.layPostInput1)
    }

    private val layPostInput2: RelativeLayout by lazy {
        rootView!!.findViewById<RelativeLayout>(R.id.layPostInput2)
    }

    private val inputTop: View by lazy {
        rootView!!.findViewById<View>(R.id.inputTop)
    }

    private val ivReport: ImageView by lazy {
        rootView!!.findViewById<ImageView>(R.id.ivReport)
    }

    private val ivComment: ImageView by lazy {
        rootView!!.findViewById<ImageView>(R.id.ivComment)
    }

    private val ivDianzan: ImageView by lazy {
        rootView!!.findViewById<ImageView>(R.id.ivDianzan)
    }

    private val tvDianzanCount: TextView by lazy {
        rootView!!.findViewById<TextView>(R.id.tvDianzanCount)
    }

    /**
     * Finds how far the scroll view is from the bottom of its content. For example, a 2000px
     * child, scrollY 1300 and an 800px viewport give a delta of -100. When the delta is zero or
     * negative and the view can no longer scroll down, it turns on the loading-more state.
     */
    private var scrollListener = ViewTreeObserver.OnScrollChangedListener {
        // load more Data
        val view = swipeTarget.getChildAt(0)
        val bottomDelta = view.height - swipeTarget.scrollY - swipeTarget.height
        if (bottomDelta <= 0) {
            if (!ViewCompat.canScrollVertically(swipeTarget, 1)) {
                swipeToLoadLayout.isLoadingMore = true
            }
        }
    }



    override fun onViewReady() {
        super.onViewReady()
        // Toolbar title message
        setToolbarTitle("")
        if (currentComment == null) {
            showNoComment(null)
            return
        }

        // Paging is driven by this scroll listener and not by the RecyclerView, because the list
        // sits inside the NestedScrollView.
        swipeTarget.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        swipeToLoadLayout.isRefreshEnabled = true
        // Load-more stays off until showComment confirms that the comment's status allows
        // interaction.
        swipeToLoadLayout.isLoadMoreEnabled = false

        swipeToLoadLayout.setOnRefreshListener {
            // When commentJumpType is 2, the comment is fetched by fid1 instead of id;
            // onFirstResume follows the same rule.
            var fidString = currentComment?.id
            if (currentComment?.commentJumpType == 2) {
                fidString = currentComment?.fid1
            }
            model?.getComment(fidString, LoadType.REFRESH)
        }

        swipeToLoadLayout.setOnLoadMoreListener {
            // Later pages are always keyed by the main comment's id, even when the initial fetch
            // used fid1.
            model?.getSubCommentList(currentComment?.id, LoadType.LOAD_MORE)
        }
        ivReport.setOnClickListener {
            if (isStatusAllowed()) {
                actionType = 0
                pendingComment = currentComment
                showReportDialog()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        ivComment.setOnClickListener {
            if (isStatusAllowed()) {
                resetReplyMode()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        ivDianzan.setOnClickListener {
            if (isStatusAllowed()) {
                // If model is null or the login has expired, the check `!= false` leads to the
                // login path. With a null model the click does nothing.
                if (model?.isLoginExpired() != false) {
                    model?.login()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                // The button stays disabled until showSendSuccess or showSendError turns it back
                // on, which blocks a second request while one is pending.
                ivDianzan.isEnabled = false
                // A status of 0 means not yet liked, so loadComment is sent; any other value sends
                // deleteComment.
                if (selfZanStatus == 0) {
                    model?.loadComment(currentComment?.id)
                } else {
                    model?.deleteComment(currentComment?.id)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        bindInputActions()
        setupIconPager()
        ivAddIcon2.setOnClickListener {
            showUvpIcon()
            KeyboardUtils.hideSoftInput(it)
            etContent2.requestFocus()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // ivAddIcon sits in the collapsed row. showUvpIcon opens the expanded row as well, after
        // its delay.
        ivAddIcon.setOnClickListener {
            showUvpIcon()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // A tap on the overlay above the expanded input collapses the whole input area.
        inputTop.setOnClickListener {
            resetInputArea()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        KeyboardUtils.registerSoftInputChangedListener(mvpActivity, object: KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(keyboardHeight: Int) {
                // keyboard closed while the icon pager is not shown
                if (keyboardHeight <= 0) {
                    // Collapses the input only when the callback reports a height of zero or less
                    // and the pager is not shown, so opening the pager does not close the input.
                    if (!iconPagerVisible) {
                        resetInputArea()
                    }
                }
            }
        })
        rootView!!.findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // not logged in: ask the user to log in
            if (model?.isLoginExpired() != false) {
                model?.login()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // The text is always read from the expanded field. When g.a accepts it, a tip is shown
            // and nothing is sent.
            val comment = etContent2.text.toString()
            if (StringUtils.isEmpty(comment)) {
                ToastUtils.showShort("请填写评论内容")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // In reply mode 1 the selected sub-comment's id is passed as the target; otherwise
            // null is passed, which replies to the main comment. Success comes back through
            // hideLoading.
            if (replyMode == 1) {
                model?.replyToComment(currentComment?.id, replyComment?.id, comment)
            } else {
                model?.replyToComment(currentComment?.id, null, comment)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        rvSubComment.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling and its
        // listener can trigger paging.
        rvSubComment.isNestedScrollingEnabled = false
        (rvSubComment.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvSubComment.adapter = postSubCommentAdapter
        // Delete is handled first and skips the status check. Report, like and reply act only on
        // items whose status is in IllnessIdGroups.firstIds.
        postSubCommentAdapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvDelete) {
                //Delete comments
                deleteComment(position)
                return@OnItemChildClickListener
            }
            val item = postSubCommentAdapter.getItem(position) ?: return@OnItemChildClickListener
            if (!IllnessIdGroups.firstIds.contains(item.status)) {
                return@OnItemChildClickListener
            }
            when {
                view.id == R.id.ivReport -> {
                    //report comments
                    actionType = 1
                    pendingComment = item
                    showReportDialog()
                }
                view.id == R.id.ivDianzan -> {
                    //like comments
                    toggleLike(position)
                }
                view.id == R.id.rvItemParent -> {
                    //reply to a pointing comment
                    setReplyTarget(position)
                }
            }
        })
    }

    override fun onFirstResume() {
        super.onFirstResume()
        var fidString = currentComment?.id
        if (currentComment?.commentJumpType == 2) {
            fidString = currentComment?.fid1
        }
        // The initial fetch uses the same rule as refresh: fid1 when commentJumpType is 2,
        // otherwise id.
        model?.getComment(fidString)
    }

    override fun showComment(data: CommentBean) {
        currentComment = data

        if (currentComment == null) {
            showNoComment(null)
            return
        }

        // The sub-comment list is requested only when the comment's status allows interaction.
        if (isStatusAllowed()) {
            model?.getSubCommentList(currentComment?.id)
        }
        val content = currentComment?.content

        val thumb = content?.author?.thumb
        if (!StringUtils.isEmpty(thumb) && !AppContextHolder.isActivityFinishing(context)) {
            ImageLoader.with(context).load(thumb).placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item).circleCrop()
                    .into(rootView!!.findViewById<ImageView>(R.id.ivAvatar))
        }
        rootView!!.findViewById<TextView>(R.id.tvName).setText(content?.author?.name)
        rootView!!.findViewById<TextView>(R.id.tvTitle).setText(content?.comment)
        EmojiHelper.renderEmoji(rootView!!.findViewById<TextView>(R.id.tvTitle))
        rootView!!.findViewById<TextView>(R.id.tvTime).setText(currentComment?.publishTimeStr)

        // Missing values are treated as 0, so the counters always start from a number.
        selfZanStatus = currentComment?.statusSelfZan ?: 0
        commentCount = currentComment?.countNum8 ?: 0
        likeCount = currentComment?.countNum12 ?: 0

        updateCommentCount()
        updateLikeViews()

        // Status decides whether the input row shows, which icon set is used, and whether
        // load-more is enabled.
        if (isStatusAllowed()) {
            layPostInput.visibility = View.VISIBLE
            ivComment.setImageResource(R.mipmap.ic_comment_msg)
            ivReport.setImageResource(R.mipmap.ic_comment_report)
            swipeToLoadLayout.isLoadMoreEnabled = true
        } else {
            layPostInput.visibility = View.GONE
            ivComment.setImageResource(R.mipmap.ic_comment_msg2)
            ivReport.setImageResource(R.mipmap.ic_comment_report2)
            swipeToLoadLayout.isLoadMoreEnabled = false
        }
    }

    /**
     * The count argument is ignored. The whole list is replaced, which also resets any row indices
     * saved earlier.
     */
    override fun showComments(count: Int?, comments: List<CommentBean>) {
        postSubCommentAdapter.setNewData(comments)
    }

    /**
     * Always clears the loading-more flag, and disables load-more while a refresh is running.
     */
    override fun setRefreshing(refreshing: Boolean) {
        swipeToLoadLayout.isLoadingMore = false
        swipeToLoadLayout.isLoadMoreEnabled = refreshing.not()
    }

    /**
     * Runs after a reply is sent. It reloads the list, clears both fields and collapses the input.
     * Because resetInputArea copies the now-empty expanded field, no draft remains. The count then
     * goes up by one, for example 5 becomes 6 and the title reads "6条回复".
     */
    override fun hideLoading() {
        model?.getSubCommentList(currentComment?.id)
        etContent.setText("")
        etContent2.setText("")
        resetInputArea()

        commentCount += 1
        updateCommentCount()
    }

    /**
     * Runs after a confirmed delete. It removes the row saved in deletePosition and lowers the
     * count by one.
     */
    override fun showEmpty() {
        postSubCommentAdapter.remove(deletePosition)
        commentCount -= 1
        updateCommentCount()
    }

    /**
     * Writes the same count to three places: the toolbar title, the count label and the comment
     * shared with PostDetailFragment.
     */
    private fun updateCommentCount() {
        setToolbarTitle("${commentCount}条回复")
        rootView!!.findViewById<TextView>(R.id.tvCommentCount).text = commentCount.toString()
        PostDetailFragment.getPendingComment()?.countNum8 = commentCount
    }

    /**
     * The title is set only when the host activity is a ToolbarMVPActivity; otherwise the call
     * does nothing.
     */
    private fun setToolbarTitle(title: String) {
        val activity = mvpActivity
        if (activity is ToolbarMVPActivity<*, *>) {
            activity.setToolbarTitle(title)
        }
    }

    private fun showReportDialog() {
        // Reporting requires a valid login; otherwise the user is sent to log in and no sheet is
        // shown.
        if (model?.isLoginExpired() != false) {
            model?.login()
            return
        }
        // The menu is rebuilt on every call but used only when the dialog is first created.
        val menu = reportReasons.map {
            MenuItemBean(null, it)
        }
        if (reportDialog == null) {
            reportDialog = BottomSheetUtil.showSheetMenu(context, R.string.tv_report_sel, menu, 2) { index ->
                val reason = reportReasons[index]
                // actionType 1 means a list item was targeted and calls likeComment; any other
                // value calls replyComment. Both receive the pending id and the reason text.
                if (actionType == 1) {
                    //a sub comment is being reported
                    model?.likeComment(pendingComment?.id, reason)
                } else {
                    model?.replyComment(pendingComment?.id, reason)
                }
            }
        }
        reportDialog!!.show()
    }

    /**
     * The position is captured at tap time. Once the user confirms, reportComment is called with
     * the item's id and the position is saved for showEmpty.
     */
    private fun deleteComment(position: Int) {
        val item = postSubCommentAdapter.getItem(position) ?: return
        BottomSheetUtil.showConfirmDialog(mvpActivity, "确定要删除评论？") {
            model?.reportComment(null, item.id)
            deletePosition = position
        }
    }

    /**
     * Marks the main comment as liked, adds one to its count and turns the button back on.
     */
    override fun showSendSuccess() {
        selfZanStatus = 1
        likeCount += 1
        ivDianzan.isEnabled = true
        updateLikeViews()
    }

    /**
     * Marks it as unliked, takes one from the count and turns the button back on.
     */
    override fun showSendError() {
        selfZanStatus = 0
        likeCount -= 1
        ivDianzan.isEnabled = true
        updateLikeViews()
    }

    /**
     * Uses three icon states: liked, not liked, and a muted icon when status blocks interaction.
     * It then mirrors the count and like flag into the shared detail comment.
     */
    private fun updateLikeViews() {
        when {
            isStatusAllowed() -> {
                if (selfZanStatus == 1) {
                    ivDianzan.setImageResource(R.mipmap.ic_comment_dianzan)
                } else {
                    ivDianzan.setImageResource(R.mipmap.ic_comment_dianzan_16)
                }
            }
            else -> ivDianzan.setImageResource(R.mipmap.ic_comment_dianzan_16_2)
        }
        tvDianzanCount.text = likeCount.toString()
        PostDetailFragment.getPendingComment()?.countNum12 = likeCount
        PostDetailFragment.getPendingComment()?.statusSelfZan = selfZanStatus
    }

    /**
     * Every interaction path is gated on this check of the main comment's status against firstIds.
     */
    private fun isStatusAllowed(): Boolean {
        return IllnessIdGroups.firstIds.contains(currentComment?.status)
    }

    /**
     * Uses the item's own statusSelfZan: 1 calls hideComment and any other value, including null,
     * calls unlikeComment. The result comes back through showDeleteSuccess or showDeleteError.
     */
    private fun toggleLike(position: Int) {
        if (model?.isLoginExpired() != false) {
            model?.login()
            return
        }
        val item = postSubCommentAdapter.getItem(position) ?: return
        likeComment = item
        likePosition = position
        when (likeComment?.statusSelfZan) {
        // already liked
            1 -> model?.hideComment(likeComment?.id)
        // like
            else -> model?.unlikeComment(likeComment?.id)
        }
    }

    /**
     * Marks the stored item as liked and adds one, so 3 becomes 4, with a null count treated as 0.
     * Only that row is then rebound.
     */
    override fun showDeleteSuccess() {
        likeComment?.statusSelfZan = 1
        likeComment?.countNum12 = (likeComment?.countNum12 ?: 0) + 1
        postSubCommentAdapter.notifyItemChanged(likePosition)
    }

    /**
     * Marks the stored item as unliked and takes one from its count, with null treated as 0, then
     * rebinds only that row.
     */
    override fun showDeleteError() {
        likeComment?.statusSelfZan = 0
        likeComment?.countNum12 = (likeComment?.countNum12 ?: 0) - 1
        postSubCommentAdapter.notifyItemChanged(likePosition)
    }

    private fun showUvpIcon() {
        // The flag is set before the 250 ms delay, so a keyboard-close callback during the delay
        // cannot collapse the input.
        iconPagerVisible = true
        val handler = Handler()
        val runnable = Runnable {
            uvpIcon.visibility = View.VISIBLE
            showReplyInput()
        }
        handler.postDelayed(runnable, 250)
    }

    private fun hideUvpIcon() {
        iconPagerVisible = false
        uvpIcon.visibility = View.GONE
    }

    /**
     * Focus starts in the collapsed field. Tapping it opens the expanded row in topic mode, and
     * tapping the expanded field hides the pager so typing can resume.
     */
    private fun bindInputActions() {
        etContent.requestFocus()
        etContent.setOnClickListener {
            resetReplyMode()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        etContent2.setOnClickListener {
            hideUvpIcon()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Swaps the collapsed row for the expanded one and shows the tap-to-close overlay. In mode 1
     * the hint names the target's author; otherwise it shows the default text.
     */
    private fun showReplyInput() {
        layPostInput1.visibility = View.GONE
        layPostInput2.visibility = View.VISIBLE
        inputTop.visibility = View.VISIBLE

        if (replyMode == 1) {
            etContent2.hint = "回复" + replyComment?.content?.author?.name + "："
        } else {
            etContent2.hint = "写评论"
        }

        etContent2.requestFocus()
    }

    /**
     * Copies the expanded field's text into the collapsed field and renders its emoji, so a draft
     * survives the collapse. It also hides the pager, which clears iconPagerVisible.
     */
    private fun resetInputArea() {
        if (rootView != null) {
            KeyboardUtils.hideSoftInput(rootView)
        }
        layPostInput1.visibility = View.VISIBLE
        layPostInput2.visibility = View.GONE

        etContent.setText(etContent2.text.toString())
        EmojiHelper.renderEmoji(etContent)

        inputTop.visibility = View.GONE
        hideUvpIcon()
        etContent.requestFocus()
    }

    /**
     * The pager's look is set through the chained calls on uvpIcon before its adapter is attached.
     */
    private fun setupIconPager() {
        uvpIcon.initIndicator()
                .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                .setMargin(0, 0, 0, DisplayUtils.dp2px(20))
                .setIndicatorPadding(DisplayUtils.dp2px(6))
                .setFocusResId(R.mipmap.ic_post_icon_pager2)
                .setNormalResId(R.mipmap.ic_post_icon_pager1)
                .build()

        // The labels are computed once and used by the delete action to recognise emoji tags in
        // the text.
        val labels = PostIcon.getIconList().map { it.label }

        val adapter = PostIconPagerAdapter().apply {
            setListener(object : PostIconPagerAdapter.PostIconActionListener {
                override fun onIconClick(item: PostIcon) {
                    // Inserts the chosen icon's label and image into the expanded field at its
                    // current position.
                    EmojiHelper.insertEmoji(etContent2, item.label, item.resId)
                }

                override fun onMoreClick() {
                    EmojiHelper.deleteEmojiTag(etContent2, labels)
                }
            })
        }
        uvpIcon.adapter = adapter
    }

    /**
     * Switches back to replying to the main comment and opens the expanded input.
     */
    private fun resetReplyMode() {
        replyMode = 0
        KeyboardUtils.showSoftInput(etContent2)
        showReplyInput()
    }

    /**
     * Saves the tapped item as the reply target, then opens the expanded input with a hint naming
     * its author.
     */
    private fun setReplyTarget(position: Int) {
        replyMode = 1
        val item = postSubCommentAdapter.getItem(position) ?: return
        replyComment = item
        replyPosition = position
        KeyboardUtils.showSoftInput(etContent2)
        showReplyInput()
    }

    /**
     * Stops the refresh spinner once a page has loaded.
     */
    override fun showLoadMore() {
        swipeToLoadLayout.isRefreshing = false
    }

    /**
     * Sets the detail screen's count to 0 and shows the empty panel. Code 202 or 203 picks a
     * specific message, and any other value, including null, picks the generic one.
     */
    override fun showNoComment(failCode:Int?) {
        PostDetailFragment.setPendingAction(0)
        val llNoComment = rootView!!.findViewById<RelativeLayout>(R.id.llNoComment)
        llNoComment.visibility = View.VISIBLE
        val tvNoCommentTip = rootView!!.findViewById<TextView>(R.id.tvNoCommentTip)
        val failString = when(failCode) {
            202 -> "该内容因违规被删除"
            203 -> "该内容已被发布者删除"
            else -> "该内容已被删除"
        }
        tvNoCommentTip.text = failString
    }
}
