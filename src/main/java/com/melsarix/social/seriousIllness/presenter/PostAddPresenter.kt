/*
 * Drives the publish-post screen. loadPostDetail opens the tag picker with the remembered tags,
 * and showImages stores the tags that come back and shows the matching channels. submitPost sends
 * the content under the fixed key community_illness while a loading dialog is up, and on success
 * sets PostTabPresenter.pendingPosition to 1.
 */
package com.melsarix.social.seriousIllness.presenter

import android.app.Activity
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.ui.activity.PostAddActivity
import com.melsarix.social.seriousIllness.ui.activity.PostTagChooseActivity
import com.melsarix.social.seriousIllness.view.ChannelListView
import com.melsarix.social.seriousIllness.view.PostTabPresenter
import com.melsarix.social.ui.Application
import com.melsarix.social.util.DialogHelper

/**
 * 发布帖子
 */
class PostAddPresenter : ModelPresenter<ChannelListView, PostCommentApi>(), PostDetailContract {
    private var tagIds: List<String>? = null

    override fun loadPostDetail() {
        // The view's context is cast to Activity, so the view must be attached and backed by an
        // Activity, or the cast throws.
        PostTagChooseActivity.launcher.launch(view?.context as Activity, PostAddActivity.requestCodes.tagRequestCode, tagIds)
    }

    override fun showImages(tagIds: List<String>?) {
        // The tags are stored before the ObjectUtils.isEmpty check, so the next picker launch starts from them
        // even when no channels are shown.
        this.tagIds = tagIds
        if (ObjectUtils.isEmpty(tagIds)) return
        val app: Application = Application.getContext()
        val home = app.communityHomeFirst
        view?.showChannels(home?.getChannelListByIdList(tagIds))
    }

    override fun submitPost(content: PostBean.Content?, ids: Map<String, String>?) {
        if (content == null) return
        DialogHelper.getLoadingDialog(view?.context)
        model!!.publishPost("community_illness", ids, content, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(data: Any?) {
                PostTabPresenter.setPendingPosition(1)
                view?.showEmpty()
                DialogHelper.dismissLoadingDialog()
                ToastUtils.showShort("发布帖子成功")
            }

            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                DialogHelper.dismissLoadingDialog()
                ToastUtils.showShort(e.message)
            }
        })
    }
}
