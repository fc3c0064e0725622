/*
 * Connects a CommentReplyView to a PostCommentApi model: each method sends one model request and
 * turns its callback into view calls or a message passed to h.a. getSubCommentList keeps page and
 * comments in step across pages, filters each page, and ends through handleLoadFinished.
 * getComment uses a full-screen AnimationLayoutManager only when loadType is null. The other
 * methods return early when g.a is true for a required argument.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.view.CommentReplyView
import com.melsarix.social.util.AnimationLayoutManager
import com.melsarix.social.util.DialogHelper
import com.lantanor.template.sdk.protocol.data.PageData

class CommentPresenter2 : ModelPresenter<CommentReplyView, PostCommentApi>(), CommentContract {

  /**
   * Page number, 1-based; reset to 1 on any load other than LOAD_MORE and incremented before a
   * LOAD_MORE request.
   */
  private var page: Int = 1
  /**
   * Kept replies from all pages so far; the same list goes to showComments, so pages keeping 5 and
   * then 3 items show 8.
   */
  private var comments: ArrayList<CommentBean> = ArrayList()
  private var loadingView: AnimationLayoutManager? = null

  override fun getSubCommentList(commentId: String?, refreshMode: LoadType) {
    // Any load type other than LOAD_MORE clears the list and opens the loading dialog, which
    // handleLoadFinished closes only for REFRESH.
    if (refreshMode == LoadType.LOAD_MORE) {
      page++
    } else {
      DialogHelper.getLoadingDialog(view?.context)
      page = 1
      comments.clear()
    }
    // model!! throws when no model is attached, while the other methods skip the call through
    // model?.
    model!!.getCommentReplies(commentId, page, object : LoadCallback<PageData<List<CommentBean>>>() {
      // Own replies are kept unless their status is 203, others' replies only if their status is
      // in IllnessIdGroups.firstIds.
      override fun onLoadSuccess(data: PageData<List<CommentBean>>?) {
        //筛选需要显示的评论
        val result = data?.data?.filter { comment ->
          (comment.isUserSelf && comment.status != 203) || (!comment.isUserSelf && IllnessIdGroups.firstIds.contains(comment.status))
        }
        //添加到本地集合
        comments.addAll(result ?: emptyList())
        //显示到展示列表
        val total = data?.total ?: 0
        // total is the server's count, 0 for null data. The no-more flag that follows is true when
        // the server's page is empty, so 10 replies that are all filtered out do not end paging.
        view?.showComments(total, comments)

        //处理加载后的事项
        handleLoadFinished(refreshMode, data?.data?.size ?: 0 == 0)
      }

      // The default false flag makes setRefreshing(false) run and skips the no-more message.
      override fun onLoadFailed(errorCode: Int) {
        super.onLoadFailed(errorCode)
        ToastUtils.showShort("获取回复列表失败了，请稍后再试")
        if (refreshMode == LoadType.LOAD_MORE) page--
        handleLoadFinished(refreshMode)
      }
    })
  }

  /**
   * commentId is passed on unchecked; the reply text is the third argument of CommentBean.Content.
   */
  override fun replyToComment(postId: String?, commentId: String?, replyContent: String?) {
    if(com.blankj.utilcode.util.StringUtils.isEmpty(postId) || com.blankj.utilcode.util.StringUtils.isEmpty(replyContent)){
      return
    }
    val content = CommentBean.Content(null, null, replyContent)
    model?.replyComment(postId, commentId, content, object :LoadCallback<Any>(){
      override fun onLoadSuccess(data: Any?) {
        view?.hideLoading()
      }

      override fun onLoadFailed(e: Throwable) {
        super.onLoadFailed(e)
        ToastUtils.showShort(e.message)
      }
    })
  }

  /**
   * Only reportReason is checked; success calls showEmpty.
   */
  override fun reportComment(commentId: String?, reportReason: String?) {
    if(com.blankj.utilcode.util.StringUtils.isEmpty(reportReason)){
      return
    }
    model?.deleteComment2(commentId, reportReason, object : LoadCallback<Any>(){
      override fun onLoadSuccess(data: Any?) {
        view?.showEmpty()
      }

      override fun onLoadFailed(e: Throwable) {
        super.onLoadFailed(e)
        ToastUtils.showShort(e.message)
      }
    })
  }

  override fun deleteComment(commentId: String?) {
    if(com.blankj.utilcode.util.StringUtils.isEmpty(commentId)){
      return
    }
    model?.collectPost(commentId, object : LoadCallback<Any>(){
      override fun onLoadSuccess(data: Any?) {
        view?.showSendError()
      }

      override fun onLoadFailed(e: Throwable) {
        super.onLoadFailed(e)
        ToastUtils.showShort(e.message)
      }
    })
  }

  override fun unlikeComment(sponsorId: String?) {
    if(com.blankj.utilcode.util.StringUtils.isEmpty(sponsorId)){
      return
    }
    model?.unfollowUser(sponsorId, object : LoadCallback<Any>(){
      override fun onLoadSuccess(data: Any?) {
        view?.showDeleteSuccess()
      }

      override fun onLoadFailed(e: Throwable) {
        super.onLoadFailed(e)
        ToastUtils.showShort(e.message)
      }
    })
  }

  /**
   * The reason becomes a one-element ReportParam list; ReportCommentCallback handles the result.
   */
  override fun replyComment(postId: String?, reportReason: String?) {
    if(com.blankj.utilcode.util.StringUtils.isEmpty(postId) || com.blankj.utilcode.util.StringUtils.isEmpty(reportReason)){
      return
    }
    val report = ReportParam(listOf(ReportParam.Report(reportReason)))
    model?.reportComment2(postId, report, ReportCommentCallback())
  }

  /**
   * likeMode is wrapped like a report reason and handled by ReportUserCallback.
   */
  override fun likeComment(commentId: String?, likeMode: String?) {
    if(com.blankj.utilcode.util.StringUtils.isEmpty(commentId) || com.blankj.utilcode.util.StringUtils.isEmpty(likeMode)){
      return
    }
    val like = ReportParam(listOf(ReportParam.Report(likeMode)))
    model?.reportUser(commentId, like, ReportUserCallback())
  }

  override fun hideComment(userId: String?) {
    if(com.blankj.utilcode.util.StringUtils.isEmpty(userId)){
      return
    }
    model?.sharePost(userId, object : LoadCallback<Any>(){
      override fun onLoadSuccess(data: Any?) {
        view?.showDeleteError()
      }

      override fun onLoadFailed(e: Throwable) {
        super.onLoadFailed(e)
        ToastUtils.showShort(e.message)
      }
    })
  }

  override fun getComment(commentId: String?, loadType: LoadType?) {
    if(StringUtils.isEmpty(commentId)){
      return
    }
    if (loadType == null) {
      loadingView = AnimationLayoutManager()
      loadingView?.show(view?.rootView)
    }
    model?.getCommentDetail(commentId, object : LoadCallback<CommentBean>() {
      // Here model is the loaded CommentBean, not the presenter's field. A null comment and a
      // status in IllnessIdGroups.thirdIds both show the no-comment state.
      override fun onLoadSuccess(model: CommentBean?) {
        if (loadType == null) {
          loadingView?.dismiss()
        } else {
          view?.showLoadMore()
        }
        if (model == null) {
          view?.showNoComment()
          return
        }
        val status = model.status
        if(IllnessIdGroups.thirdIds.contains(status)){
          view?.showNoComment(status)
          return
        }
        view?.showComment(model)
      }

      override fun onLoadFailed(errorCode: Int) {
        super.onLoadFailed(errorCode)
          // Code 10008 is handled like a missing comment. Other codes set the error animation on
          // an initial load, or reset load-more and pass a message to h.a.
          if (errorCode == 10008) {
              if (loadType == null) {
                loadingView?.dismiss()
              } else {
                view?.showLoadMore()
              }
              view?.showNoComment()
          } else {
              if (loadType == null) {
                loadingView?.setAnimationType(errorCode)
              } else {
                view?.showLoadMore()
                ToastUtils.showShort("加载评论失败")
              }
          }
      }
    })
  }

  override fun loadComment(replyId: String?) {
    if (StringUtils.isEmpty(replyId)) {
      return
    }
    model?.likeComment(replyId, object : LoadCallback<Any>(){
      override fun onLoadSuccess(data: Any?) {
        view?.showSendSuccess()
      }

      override fun onLoadFailed(e: Throwable) {
        super.onLoadFailed(e)
        ToastUtils.showShort(e.message)
      }
    })
  }

  /**
   * result is true when the page kept nothing; setRefreshing always receives it.
   */
  private fun handleLoadFinished(loadType: LoadType?, result: Boolean = false) {
    if(loadType==LoadType.REFRESH){
      DialogHelper.dismissLoadingDialog()
    }else{
      if (result) {
        ToastUtils.showShort("没有更多回复了")
      }
    }
    view?.setRefreshing(result)
  }

}
