/*
 * Turns view requests into calls on the CommentApi model, each with a LoadCallback whose success
 * drives a method on the attached view and whose failure shows a toast. getPost stores postId and
 * post, which showTab later reads to build the share link and content, so until a post has loaded
 * those fields are null. getCommentList keeps the page counter and the accumulated comments list
 * in step, resetting both on any mode other than LOAD_MORE, and ends each load through
 * onLoadFinished. The SharePresenter is created on the first share, with this presenter as its
 * ShareCallback.
 */
package com.melsarix.social.community.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.PostDetailView
import com.melsarix.social.community.post.PostTabFragment
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.melsarix.social.service.share.ShareCallback
import com.melsarix.social.util.AnimationOverlay
import com.melsarix.social.util.DialogUtil
import com.lantanor.template.sdk.protocol.data.PageData

/**
 * Presenter for the post detail screen. It loads the post and its paged comments and forwards post
 * actions (edit, report, like, collect, share, remove, delete, hide, top) to the model, showing
 * failures as a toast through ToastUtils.showShort.
 */
class CommentPresenter : BaseModelPresenter<PostDetailView, CommentApi>(), com.melsarix.social.community.presenter.PostDetailView,
    ShareCallback {

    /**
     * Created only on a first load (null loadType) in getPost, and kept so its callback can remove
     * the overlay or show a failure code on it.
     */
    private var loadingHelper: AnimationOverlay? = null
    private var shareService: com.melsarix.social.service.share.SharePresenter? = null
    /**
     * Set by getPost once the id passes the emptiness check and before the request, so it holds
     * the id even if that load fails; showTab puts it in the share URL.
     */
    private var postId: String? = null
    /**
     * Last post returned by a successful load, stored even when its status makes the view show
     * onNoPost; a null response leaves the previous value.
     */
    private var post: PostBean? = null
    /**
     * Page counter for comments, starting at 1. LOAD_MORE bumps it before the request, and a
     * failed load-more steps it back, so the next load-more asks for that page again.
     */
    private var page = 1
    /**
     * Accumulates every kept comment across pages; the whole list, not just the new page, is
     * passed to showComments each time.
     */
    private val comments: ArrayList<CommentBean> = ArrayList()

    override fun getCommentList(postId: String?, refreshMode: LoadType?) {
        // Any mode other than LOAD_MORE, including null, starts over: it shows the loading dialog,
        // returns to page 1 and drops earlier comments. The dialog is dismissed in onLoadFinished
        // only when the mode is REFRESH.
        if (refreshMode == LoadType.LOAD_MORE) {
            page++
        } else {
            DialogUtil.showDefaultLoadingDialog(view?.context)
            page = 1
            comments.clear()
        }
        // The !! throws if no model is attached, whereas the other methods here use model?. and
        // skip the call.
        model!!.getPostComments(postId, page, object : LoadCallback<PageData<List<CommentBean>>>() {
            override fun onLoadSuccess(data: PageData<List<CommentBean>>?) {
                // A null page adds no comments and counts as the end of the list, since its size
                // is taken as 0.
                val source = data?.data
                // Own comments are kept unless their status is 203; others only with a status listed in draftCodes
                val temp: List<CommentBean>? = source?.filter {
                    if (it.isUserSelf) {
                        it.status != 203
                    } else {
                        StatusCodes.draftCodes.contains(it.status)
                    }
                }
                comments.addAll(temp ?: emptyList<CommentBean>())

                // total is the server's figure and is not reduced by the filter above, so it can
                // differ from the size of the list shown.
                view?.showComments(
                    (data?.total ?: 0),
                    comments
                )
                // "No more" is judged from the server's page, so a page whose comments are all
                // filtered out does not count as the end.
                onLoadFinished(refreshMode, (source?.size ?: 0) == 0)
            }

            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                ToastUtils.showShort("获取评论列表失败了，请稍后再试")
                // The rollback happens before onLoadFinished, which here gets noMore false, so a
                // failure never shows the no-more toast but still calls finishLoadMore(false).
                if (refreshMode == LoadType.LOAD_MORE) page--
                onLoadFinished(refreshMode)
            }
        })
    }

    override fun getPost(postId: String?, loadType: LoadType?) {
        // Set to 2 on every call, even for an empty id; deletePost sets it back to 0 after a
        // successful delete.
        PostTabFragment.action = 2
        // StringUtils.isEmpty is true for null as well as an empty string, so the !! below cannot
        // throw; an empty id reports onNoPost with no request and no overlay.
        if (StringUtils.isEmpty(postId)) {
            view?.onNoPost()
            return
        }
        this.postId = postId!!
        // A null loadType means the first load, which uses the full-screen overlay. Any other
        // value reports through stopRefreshing instead.
        if (null == loadType) {
            loadingHelper = AnimationOverlay()
            loadingHelper?.showOverlay(view?.rootView)
        }
        model?.getPostDetail(postId, object : LoadCallback<PostBean>() {
            override fun onLoadSuccess(data: PostBean?) {
                if (null == loadType) {
                    loadingHelper?.removeOverlay()
                } else {
                    // On a reload, stopRefreshing is called even on success.
                    view?.stopRefreshing()
                }
                // A successful call with no body is treated like a missing post.
                if (null == data) {
                    view?.onNoPost()
                    return
                }
                post = data
                val status = data.status
                // Posts whose status is in approvedCodes are not shown; the view gets onNoPost
                // with that status instead.
                if (StatusCodes.approvedCodes.contains(status)) {
                    view?.onNoPost(status)
                    return
                }
                view?.showPost(data)
            }

            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                // Failure code 10008 gets the same overlay or refresh cleanup as success and then
                // onNoPost.
                if (code == 10008) {
                    if (null == loadType) {
                        loadingHelper?.removeOverlay()
                    } else {
                        view?.stopRefreshing()
                    }
                    view?.onNoPost()
                } else {
                    // For any other code a first load keeps the overlay up and passes the code to
                    // setOverlayProgress, while a reload stops refreshing and toasts.
                    if (null == loadType) {
                        loadingHelper?.setOverlayProgress(code)
                    } else {
                        view?.stopRefreshing()
                        ToastUtils.showShort("加载帖子失败")
                    }
                }
            }
        })
    }

    /**
     * REFRESH dismisses the loading dialog. Any other type only toasts when noMore is true. Every
     * path passes noMore to finishLoadMore.
     */
    private fun onLoadFinished(loadType: LoadType?, noMore: Boolean = false) {
        // Example: LOAD_MORE with an empty page toasts and calls finishLoadMore(true); REFRESH
        // with an empty page dismisses the dialog without the toast but still passes true.
        if (loadType == LoadType.REFRESH) {
            DialogUtil.dismissLoadingDialog()
        } else {
            if (noMore) {
                ToastUtils.showShort("没有更多评论了")
            }
        }
        view?.finishLoadMore(noMore)
    }

    /**
     * Empty id or content returns without feedback. The text goes into a CommentBean.Content with
     * its first two fields null and is sent through replyComment; success calls onCommentSent.
     */
    override fun editPost(commentId: String?, content: String?) {
        if (StringUtils.isEmpty(commentId) || StringUtils.isEmpty(content)) return
        val commentContent = CommentBean.Content(null, null, content)
        model?.replyComment(commentId, commentContent, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onCommentSent()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * Wraps the reason as the single Report in a ReportParam and sends it with the id through
     * reportUser; an empty id or reason sends nothing.
     */
    override fun replyPost(commentId: String?, reason: String?) {
        if (StringUtils.isEmpty(commentId) || StringUtils.isEmpty(reason)) return

        val param = ReportParam(
            listOf(
                ReportParam.Report(
                    reason
                )
            )
        )

        model?.reportUser(commentId, param, object : LoadCallback<Any>() {

            override fun onLoadSuccess(data: Any?) {
                ToastUtils.showShort("举报帖子成功")
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }

        })
    }

    /**
     * Same one-report ReportParam as replyPost, but sent through reportComment2 and acknowledged
     * with a different toast.
     */
    override fun reportPost(commentId: String?, reason: String?) {

        if (StringUtils.isEmpty(commentId) || StringUtils.isEmpty(reason)) return

        val param = ReportParam(
            listOf(
                ReportParam.Report(
                    reason
                )
            )
        )

        model?.reportComment2(commentId, param, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                ToastUtils.showShort("举报评论成功")
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * Sends the content through addComment2 with null as the second argument; success calls
     * onCommentReplied.
     */
    override fun commentPost(postId: String?, content: String?) {
        if (StringUtils.isEmpty(postId) || StringUtils.isEmpty(content)) return
        val commentContent = CommentBean.Content(null, null, content)
        model?.addComment2(postId, null, commentContent, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onCommentReplied()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * This and the single-id actions after it share one pattern: an empty id returns silently,
     * success calls one view method and failure toasts the exception message. Here the model call
     * is deletePost2 and the view gets onPostLiked.
     */
    override fun likePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.deletePost2(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onPostLiked()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    override fun cancelLike(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.unpraisePost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onPostUnliked()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    override fun collectPost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.collectPost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onPostUnfavorited()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    override fun sharePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.unfollowUser(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onPostFavorited()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    override fun removePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.removePost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onCommentDeleted()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * Besides closing the view on success, it resets PostTabFragment.action to 0, the counterpart
     * of the 2 set in getPost.
     */
    override fun deletePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.praisePost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                PostTabFragment.action = 0
                view?.finishView()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    override fun hidePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.uncollectPost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onCommentLiked()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    override fun topPost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        model?.cancelCollect(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(data: Any?) {
                view?.onCommentUnliked()
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * Builds the share request from the fields stored by getPost; id becomes shareTo and the URL
     * carries postId.
     */
    override fun showTab(id: Int) {
        val shareBean = com.melsarix.social.bean.share.ShareBean()
        shareBean.shareTo = id
        shareBean.url =
            "https://share.example/sns/sns_article_web/note?id=$postId"
        shareBean.platform = ""
        shareBean.description = post?.content?.content
        // TextUtils.isEmpty is true for a null post or content as well as an empty title, all of
        // which use the fixed title; otherwise the post title gets a fixed suffix.
        shareBean.title = if (TextUtils.isEmpty(post?.content?.title))
            "来自示例平台大病社区的帖子"
        else
            post?.content?.title + "--示例平台"
        // Only the first image is shared; a null or empty list leaves picture null.
        shareBean.picture = post?.content?.imageList?.firstOrNull()?.url
        shareBean.scene = 0

        // Created once with the view's context at the first share and reused afterwards, with this
        // presenter receiving the share callbacks below.
        if (shareService == null)
            shareService = com.melsarix.social.service.share.SharePresenter(
                view?.context,
                this
            )
        shareService?.share(shareBean)
    }

    override fun onShareCancel() {
        ToastUtils.showShort("取消分享")
    }

    override fun onShareFailed(msg: String?) {
        // The failure message is appended straight after the fixed text with no separator.
        ToastUtils.showShort("分享失败" + msg)
    }

    override fun onShareSuccess() {
        ToastUtils.showShort("分享成功")
    }
}
