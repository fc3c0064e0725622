/*
 * Presenter for a post detail screen that loads one post, pages through its comments, forwards
 * single-shot actions to the PostCommentApi model and builds share data. getPost caches the id
 * and, on success, the post, and setPageCount reads both, so sharing only has full content after a
 * successful load. getCommentList keeps a running comment list across pages and hands the whole
 * list to the view each time, with finishRefreshOf ending the refresh or load-more state. The
 * other action methods each send the id to one model call, notify the view on success and toast
 * the error message on failure.
 */
package com.melsarix.social.seriousIllness.presenter

import android.text.TextUtils
import com.melsarix.social.util.StringUtils
import com.melsarix.social.util.ToastUtil
import com.melsarix.social.bean.share.ShareInfoBean
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.view.PostDetailView
import com.melsarix.social.seriousIllness.view.PostTabPresenter
import com.melsarix.social.service.share.ShareCallback
import com.melsarix.social.service.share.ShareServiceImpl
import com.melsarix.social.util.AnimationLayoutManager
import com.melsarix.social.util.DialogHelper
import com.lantanor.template.sdk.protocol.data.PageData

/**
 * Implements ShareCallback itself, so share results from ShareServiceImpl arrive in the onShare
 * methods at the end of this class.
 */
class PostDetailPresenter : ModelPresenter<PostDetailView, PostCommentApi>(), PostContract, ShareCallback {

    /**
     * Set only when a load succeeds with a non-null body, and never cleared, so a later failed
     * reload keeps the earlier post for sharing.
     */
    private var post: PostBean? = null
    /**
     * Stored as soon as getPost passes its empty check, before the request finishes, so the share
     * URL can carry an id whose post never loaded.
     */
    private var postId: String? = null
    /**
     * One-based page index, reset to 1 by any mode other than LOAD_MORE.
     */
    private var pageNo = 1
    /**
     * The same list instance is passed to showComments on every page, so the view sees one growing
     * list.
     */
    private val comments = ArrayList<CommentBean>()
    /**
     * Only created on a load with a null loadType; later loads with a type reuse the older
     * instance.
     */
    private var loadingHelper: AnimationLayoutManager? = null
    /**
     * Created lazily on the first share and reused, keeping the context of the view at that time.
     */
    private var shareHelper: ShareServiceImpl? = null

    override fun getPost(postId: String?, loadType: LoadType?) {
        // Shared static value on PostTabPresenter; every detail load sets it to 2 and a successful
        // delete sets it to 0.
        PostTabPresenter.setPendingPosition(2)
        if (StringUtils.isEmpty(postId)) {
            view?.showPostDeleted(null)
            return
        }

        this.postId = postId!!
        // A null loadType marks the first full-screen load, shown by an overlay on the view's
        // root; any other type relies on the view's own loading indicator.
        if(loadType == null) {
            loadingHelper = AnimationLayoutManager().apply { show(view?.rootView) }
        }
        model?.getPostDetail(postId, object : LoadCallback<PostBean>() {
            override fun onLoadSuccess(response: PostBean?) {
                handlePost(response)
            }

            private fun handlePost(post: PostBean?) {
                // The same null test as at the start decides which indicator to close, so overlay
                // and view loading are never mixed within one request.
                if(loadType == null) {
                    loadingHelper?.dismiss()
                } else {
                    view?.onRefreshComplete()
                }
                if (post == null) {
                    view?.showPostDeleted(null)
                    return
                }
                this@PostDetailPresenter.post = post

                val status = post.status
                // A status found in thirdIds shows the status screen instead of the post, but the
                // post is already cached above and can still be shared.
                if (IllnessIdGroups.thirdIds.contains(status)) {
                    view?.showPostDeleted(status)
                    return
                } else {
                    view?.showPost(post)
                }
            }

            override fun onLoadFailed(e: Int) {
                super.onLoadFailed(e)
                // Failure code 10008 closes the loading state and shows the empty state like a
                // null body does.
                if (e == 10008) {
                    if(loadType == null) {
                        loadingHelper?.dismiss()
                    } else {
                        view?.onRefreshComplete()
                    }
                    view?.showPostDeleted(null)
                } else {
                    // On other codes the first-load overlay stays up and receives the code through
                    // setAnimationType, while a typed reload hides its loading and only toasts.
                    if(loadType == null) {
                        loadingHelper?.setAnimationType(e)
                    } else {
                        view?.onRefreshComplete()
                        ToastUtil.showShort("加载帖子失败")
                    }
                }
            }
        })
    }

    override fun deletePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return

        model?.deletePost2(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                // Sets the shared tab position to 0 before telling the view the post is gone.
                PostTabPresenter.setPendingPosition(0)

                view?.showPostDeleted(203)
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun reportPost(postId: String?, reason: String?) {
        if (StringUtils.isEmpty(postId) || StringUtils.isEmpty(reason)) return

        // The reason is wrapped as a one-element report list; the post path uses
        // ReportPostCallback, whose only effect is a toast.
        val reports = listOf(ReportParam.Report(reason))
        val param = ReportParam(reports)

        model?.reportPost2(postId, param, ReportPostCallback())
    }

    override fun sharePost(postId: String?, reason: String?) {
        if (StringUtils.isEmpty(postId) || StringUtils.isEmpty(reason)) return

        val reports = listOf(ReportParam.Report(reason))
        val param = ReportParam(reports)

        // Sends the same one-element report through reportComment2, with a toast from
        // ReportCommentCallback as the only result.
        model?.reportComment2(postId, param, ReportCommentCallback())
    }

    override fun getCommentList(postId: String?, refreshMode: LoadType) {
        // Example: after a refresh loads page 1, two LOAD_MORE calls request pages 2 and then 3;
        // any other mode requests the loading dialog, goes back to page 1 and empties the list.
        if (refreshMode == LoadType.LOAD_MORE) {
            pageNo++
        } else {
            DialogHelper.getLoadingDialog(view?.context)
            pageNo = 1
            comments.clear()
        }

        model!!.getComments(postId, pageNo, object : LoadCallback<PageData<List<CommentBean>>>() {
            override fun onLoadSuccess(response: PageData<List<CommentBean>>?) {
                handleComments(response)
            }

            private fun handleComments(response: PageData<List<CommentBean>>?) {
                // own comments: all but status 203; others: only statuses in firstIds
                val list = response?.data?.filter {
                    // Filtering happens on each page as it arrives, so hidden comments never enter
                    // the accumulated list.
                    if(it.isUserSelf) {
                        return@filter it.status != 203
                    } else {
                        return@filter IllnessIdGroups.firstIds.contains(it.status)
                    }
                }
                comments.addAll(list ?: emptyList())
                // The total passed here is the server's figure, taken before filtering, so it can
                // be larger than the list size.
                view?.apply { showComments(response?.total ?: 0, comments) }
                // The no-more flag counts the comments the server returned before filtering, so
                // only an empty page ends paging.
                finishRefreshOf(refreshMode, (response?.data?.size ?: 0) == 0)
            }

            override fun onLoadFailed(e: Int) {
                super.onLoadFailed(e)
                ToastUtil.showShort("获取评论列表失败了，请稍后再试")
                // A failure passes false, so the view may keep loading more.
                if (refreshMode == LoadType.LOAD_MORE) {
                    pageNo--
                }
                finishRefreshOf(refreshMode, false)
            }
        })

    }

    override fun likePost(postId: String?, content: String?) {
        if (StringUtils.isEmpty(postId) || StringUtils.isEmpty(content)) return
        // The text goes in the third Content slot, and the first two are left null.
        val comment = CommentBean.Content(null, null, content)
        model?.postComment(postId, comment, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onCommentSent()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun editPost(postId: String?, content: String?) {
        if (StringUtils.isEmpty(postId) || StringUtils.isEmpty(content)) return
        val comment = CommentBean.Content(null, null, content)
        // Sends the text through publishPost with a null second argument and reports success to
        // the view as a posted reply.
        model?.replyComment(postId, null, comment, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onReplySent()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun unlikePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        // Calls likePost and, on success, tells the view the post was liked.
        model?.likePost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onPostLiked()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun collectPost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return
        // Calls unlikePost and, on success, tells the view the post was unliked.
        model?.unlikePost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onPostUnliked()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun loadPost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return

        // Calls likeComment with the given id and reports a liked comment.
        model?.likeComment(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onCommentLiked()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun hidePost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return

        // Calls unlikeComment with the given id and reports an unliked comment.
        model?.unlikeComment(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onCommentUnliked()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun pinPost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return

        // Calls followUser with the given id and reports a followed user.
        model?.followUser(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onPostFavorited()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun followPost(postId: String?) {
        if (StringUtils.isEmpty(postId)) return

        // Calls unfollowUser with the given id and reports an unfollowed user.
        model?.unfollowUser(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onPostUnfavorited()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    override fun showPostDetail(postId: String?) {
        if (StringUtils.isEmpty(postId)) return

        // Calls collectPost and reports a collected post.
        model?.collectPost(postId, object : LoadCallback<Any>() {
            override fun onLoadSuccess(response: Any?) {
                view?.onCommentDeleted()
            }

            override fun onLoadFailed(throwable: Throwable) {
                super.onLoadFailed(throwable)
                ToastUtil.showShort(throwable.message)
            }
        })
    }

    /**
     * Only REFRESH closes the loading dialog, and only a non-refresh load with nothing new shows
     * the no-more toast; the view is told to finish refreshing in every case.
     */
    private fun finishRefreshOf(loadType: LoadType, hasNoMore: Boolean) {
        if (loadType == LoadType.REFRESH) {
            DialogHelper.dismissLoadingDialog()
        } else if (hasNoMore) {
            ToastUtil.showShort("没有更多评论了")
        }

        view?.onLoadMoreComplete(hasNoMore)
    }

    /**
     * A nested class, not an inner one, so it cannot reach the view and only shows toasts.
     */
    class ReportCommentCallback : LoadCallback<Any>() {
        override fun onLoadSuccess(response: Any?) {
            ToastUtil.showShort("举报评论成功")
        }

        override fun onLoadFailed(throwable: Throwable) {
            super.onLoadFailed(throwable)
            ToastUtil.showShort(throwable.message)
        }
    }

    /**
     * Like ReportCommentCallback, it only shows toasts, with a success text for post reports.
     */
    class ReportPostCallback : LoadCallback<Any>() {
        override fun onLoadSuccess(response: Any?) {
            ToastUtil.showShort("举报帖子成功")
        }

        override fun onLoadFailed(throwable: Throwable) {
            super.onLoadFailed(throwable)
            ToastUtil.showShort(throwable.message)
        }
    }

    override fun onShareSuccess() {
        ToastUtil.showShort("分享成功")
    }

    /**
     * The failure message is appended straight to the toast text, so a null msg shows as the text
     * "null".
     */
    override fun onShareFailed(msg: String?) {
        ToastUtil.showShort("分享失败${msg}")
    }

    override fun onShareCancel() {
        ToastUtil.showShort("取消分享")
    }

    /**
     * Builds share info from postId and the cached post; when no post is loaded, the description
     * and picture are null and the fallback title is used.
     */
    override fun setPageCount(shareType: Int) {
        val info = ShareInfoBean()
        info.shareTarget = shareType
        info.shareUrl = "https://web-activity-healthcare.example/sns/sns_article_web/note?id=" + this.postId
        info.source = ""
        info.shareDescription = this.post?.content?.content
        // TextUtils.isEmpty treats a null title as empty, so a missing post, content or title all
        // give the fallback title.
        if(TextUtils.isEmpty(post?.content?.title)) {
            info.shareTitle = "来自示例平台大病社区的帖子"
        } else {
            info.shareTitle = this.post?.content?.title + "--示例平台"
        }
        // Uses the first image URL, or null when the list is empty or missing, because getOrNull
        // does not throw.
        info.sharePicture = this.post?.content?.imageList?.getOrNull(0)?.url
        info.shareStyle = 0
        // Created on the first share with the presenter as its callback and reused for later
        // shares.
        if (shareHelper == null) {
            shareHelper = ShareServiceImpl(view?.context, this)
        }
        shareHelper?.shareContent(info)
    }
}
