/*
 * Drives a comment screen: it loads one comment and a paged list of its replies from the
 * CommentApi model and forwards results to the bound view. It also sends single-comment actions
 * such as edit, reply, report and delete as one-shot requests, and most of their failures show the
 * error's message as a toast. For getComment, a null load type shows a full-screen
 * AnimationOverlay kept in loadingHelper, while a non-null type ends the view's refresh instead.
 * The reply list keeps pageIndex and comments across calls: non-LOAD_MORE calls reset both,
 * LOAD_MORE advances and appends, and a failed LOAD_MORE steps the page back.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.StringUtils
import com.melsarix.social.util.ToastUtil
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.melsarix.social.util.AnimationOverlay
import com.melsarix.social.util.DialogUtil
import com.lantanor.template.sdk.protocol.data.PageData

class CommentPresenter2 : BaseModelPresenter<com.melsarix.social.community.post.CommentView, CommentApi>(), com.melsarix.social.community.presenter.CommentView {

    /**
     * One-based page of replies last requested; any call that is not LOAD_MORE resets it to 1.
     */
    private var pageIndex: Int = 1
    /**
     * Created only when getComment runs with a null load type; its callback either removes it or
     * passes the failure code to setOverlayProgress.
     */
    private var loadingHelper: AnimationOverlay? = null
    /**
     * Every reply accepted so far across pages; showComments always receives this whole list, not
     * only the latest page.
     */
    private var comments: ArrayList<CommentBean> = ArrayList()

    // 获取评论
    override fun getComment(commentId: String?, loadType: LoadType?) {

        // A null or empty id returns before any overlay or request, so the view hears nothing.
        if (StringUtils.isEmpty(commentId)) {
            return
        }

        // 加载动画
        if (loadType == null) {
            loadingHelper = AnimationOverlay().apply {
                showOverlay(view?.rootView)
            }
        }

        model?.getCommentDetail(commentId, object : LoadCallback<CommentBean>() {
            override fun onLoadSuccess(bean: CommentBean?) {

                // Success undoes whichever loading state was started: the overlay for a null load
                // type, finishRefresh otherwise.
                if (loadType == null) {
                    loadingHelper?.removeOverlay()
                } else {
                    view?.finishRefresh()
                }

                // 没有获取到评论
                if (null == bean) {
                    view?.onNoComment()
                    return
                }

                // 状态码命中时不显示评论
                val code = bean.status
                // A status found in StatusCodes.approvedCodes is passed to onNoComment together
                // with that code, and the comment is not added.
                if (StatusCodes.approvedCodes.contains(code)) {
                    view?.onNoComment(code)
                    return
                }

                // 获取到评论，则显示
                view?.addComment(bean)
            }

            override fun onLoadFailed(statusCode: Int) {
                super.onLoadFailed(statusCode)

                // 加载失败
                if (statusCode == 10008) {
                    if (loadType == null) {
                        loadingHelper?.removeOverlay()
                    } else {
                        view?.finishRefresh()
                    }
                    view?.onNoComment()
                } else {
                    // For any other code with a null load type the overlay stays up and receives
                    // the code through setOverlayProgress; with a load type the refresh ends and a
                    // failure toast is shown.
                    if (loadType == null) {
                        loadingHelper?.setOverlayProgress(statusCode)
                    } else {
                        view?.finishRefresh()
                        ToastUtil.showShort("加载评论失败")
                    }
                }
            }
        })
    }

    // 获取子评论列表
    override fun getSubCommentList(commentId: String?, refreshMode: LoadType) {

        if (refreshMode == LoadType.LOAD_MORE) {
            // The page is advanced before the request and is rolled back when it fails, so a
            // retry asks for the same page.
            pageIndex++

        } else {
            // Any mode other than LOAD_MORE shows the loading dialog and restarts from page 1 with
            // an empty list; handleLoadResult dismisses the dialog when the mode is REFRESH.
            DialogUtil.showDefaultLoadingDialog(view?.context)
            pageIndex = 1
            comments.clear()
        }

        // model!! throws if no model is attached, whereas the other requests here are skipped when
        // model is null.
        model!!.getCommentPage(commentId, pageIndex, object : LoadCallback<PageData<List<CommentBean>>>() {
            override fun onLoadSuccess(data: PageData<List<CommentBean>>?) {

                // Keeps the user's own replies unless their status is 203, and other users'
                // replies only when their status is in StatusCodes.draftCodes; a page of 10 with 3
                // other users' replies outside draftCodes adds 7.
                val codes = data?.data
                        ?.filter {
                            (it.isUserSelf && it.status != 203) || (!it.isUserSelf && StatusCodes.draftCodes.contains(it.status))
                        }

                // 添加评论列表
                comments.addAll(codes ?: emptyList())
                // The count shown is PageData's total rather than the filtered count, or 0 when
                // data is null.
                view?.showComments(data?.total ?: 0, comments)

                // noMore is judged on the unfiltered page, so a page whose items were all filtered
                // out does not read as the end.
                handleLoadResult(refreshMode, (data?.data?.size ?: 0) == 0)
            }

            // A failure toasts, rolls back a LOAD_MORE page increment, and still calls
            // handleLoadResult, so the dialog closes and the view gets setCollected(false).
            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)
                ToastUtil.showShort("获取回复列表失败了，请稍后再试")
                if (refreshMode == LoadType.LOAD_MORE) {
                    pageIndex--
                }
                handleLoadResult(refreshMode)
            }
        })
    }

    /**
     * Finishes a list load. REFRESH only dismisses the loading dialog, other modes toast when
     * noMore is true, and every call passes noMore to view.setCollected. An empty LOAD_MORE page
     * toasts and calls setCollected(true).
     */
    private fun handleLoadResult(loadType: LoadType?, noMore: Boolean = false) {

        if (loadType == LoadType.REFRESH) {
            DialogUtil.dismissLoadingDialog()

        } else if (noMore) {
            ToastUtil.showShort("没有更多回复了")
        }
        view?.setCollected(noMore)
    }

    // 编辑评论
    override fun editComment(commentId: String?, text: String?) {

        // Only the text is checked, so a null commentId is still sent.
        if (StringUtils.isEmpty(text)) {
            return
        }

        // The id and text go to model.praiseComment; success calls view.hideLoading.
        model?.praiseComment(commentId, text, object : LoadCallback<Any>() {

            override fun onLoadSuccess(data: Any?) {
                // 编辑成功
                view?.hideLoading()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtil.showShort(e.message)
            }
        })
    }

    /**
     * Sends the id through model.uncollectPost and calls view.showEmpty on success; an empty id
     * sends nothing.
     */
    override fun removeComment(commentId: String?) {

        if (StringUtils.isEmpty(commentId)) {
            return
        }

        model?.uncollectPost(commentId, object : LoadCallback<Any>() {

            override fun onLoadSuccess(data: Any?) {
                view?.showEmpty()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtil.showShort(e.message)
            }
        })
    }

    // 回复评论
    override fun replyComment(commentId: String?, replyId: String?, content: String?) {

        // Both the target id and the content must be non-empty; replyId may be null and is passed
        // through unchanged.
        if (StringUtils.isEmpty(commentId) || StringUtils.isEmpty(content)) {
            return
        }

        // Only the content is set; the first two Content fields are null.
        val commentContent = CommentBean.Content(null, null, content)
        // Sent through model.addComment2; success calls the view's showLoadError.
        model?.addComment2(commentId, replyId, commentContent, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                // 回复成功
                view?.showLoadError()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtil.showShort(e.message)
            }

        })
    }

    /**
     * Sends the id through model.cancelCollect and calls view.showNoMore on success.
     */
    override fun deleteComment(commentId: String?) {

        if (StringUtils.isEmpty(commentId)) {
            return
        }

        model?.cancelCollect(commentId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.showNoMore()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtil.showShort(e.message)
            }
        })
    }

    /**
     * Sends the id through model.followUser and calls view.showLoading on success.
     */
    override fun unlikeComment(commentId: String?) {
        if (StringUtils.isEmpty(commentId)) {
            return
        }

        model?.followUser(commentId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.showLoading()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtil.showShort(e.message)
            }
        })
    }

    /**
     * Sends the id through model.cancelPraise and calls view.finishLoadMore on success.
     */
    override fun praiseComment(commentId: String?) {
        if (StringUtils.isEmpty(commentId)) {
            return
        }

        model?.cancelPraise(commentId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.finishLoadMore()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtil.showShort(e.message)
            }
        })
    }

    // 举报主评论
    override fun reportComment(commentId: String?, reason: String?) {

        if (StringUtils.isEmpty(commentId) || StringUtils.isEmpty(reason)) {
            return
        }

        // The single reason is wrapped in a one-element ReportParam list; the main comment goes to
        // reportPost2, while reportSubComment sends to reportComment2.
        val reasons = ReportParam(listOf(ReportParam.Report(reason)))
        model?.reportPost2(commentId, reasons, CommentReportCallback())
    }

    // 举报子评论
    override fun reportSubComment(commentId: String?, reason: String?) {

        if (StringUtils.isEmpty(commentId) || StringUtils.isEmpty(reason)) {
            return
        }

        val reasons = ReportParam(listOf(ReportParam.Report(reason)))
        model?.reportComment2(commentId, reasons, SubCommentReportCallback())
    }

    /**
     * Holds no state and needs no view: success toasts a fixed report-success message, and failure
     * toasts the error's message.
     */
    private class SubCommentReportCallback : LoadCallback<Any>() {
        override fun onLoadFailed(e: Throwable) {
            super.onLoadFailed(e)
            ToastUtil.showShort(e.message)
        }

        override fun onLoadSuccess(data: Any?) {
            ToastUtil.showShort("举报成功")
        }
    }

    /**
     * Behaves like SubCommentReportCallback and is used for the main-comment report.
     */
    private class CommentReportCallback : LoadCallback<Any>() {
        override fun onLoadFailed(e: Throwable) {
            super.onLoadFailed(e)
            ToastUtil.showShort(e.message)
        }

        override fun onLoadSuccess(data: Any?) {
            ToastUtil.showShort("举报成功")
        }
    }
}
