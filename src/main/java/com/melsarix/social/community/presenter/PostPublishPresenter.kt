/*
 * Publishes a post and handles the tags chosen for it on behalf of a ChannelBannerView. showTags
 * stores the tag list and asks the view to show the cached channels whose ids match it.
 * showPublishSuccess then reopens the tag chooser with that stored list, so showTags must run
 * first for the chooser to get a selection. submitPost wraps the publish request in a loading
 * dialog that both the failure and the success path dismiss.
 */
package com.melsarix.social.community.presenter

import android.app.Activity
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.ToastUtil
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.ChannelBannerView
import com.melsarix.social.community.post.PostTabFragment
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.ui.activity.PostAddActivity
import com.melsarix.social.seriousIllness.ui.activity.PostTagChooseActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.DialogUtil

class PostPublishPresenter : BaseModelPresenter<ChannelBannerView, CommentApi>(), PostView {

    private var selectedTags: List<String>? = null

    override fun submitPost(content: PostBean.Content?, params: Map<String, String>?) {
        // A null content returns before any dialog is shown, so nothing is left to dismiss.
        val data = content ?: return
        DialogUtil.showDefaultLoadingDialog(view?.context)
        model!!.publishPost("community_illness", params, data, object : LoadCallback<Any>() {
            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                DialogUtil.dismissLoadingDialog()
                ToastUtil.showShort(e.message)
            }
            override fun onLoadSuccess(data: Any?) {
                PostTabFragment.action = 1
                view?.showLoading()
                DialogUtil.dismissLoadingDialog()
                ToastUtil.showShort("发布帖子成功")
            }
        })
    }

    override fun showTags(tags: List<String>?) {
        // The list is stored even when empty, replacing any earlier selection, before the early
        // return.
        this.selectedTags = tags
        if (CollectionUtils.isEmpty(tags)) return
        val app = Application.getContext()
        val cache = app.getCommunityHomeFirst()
        val ids = tags
        view?.showChannels(cache?.getChannelListByIdList(ids))
    }

    override fun showPublishSuccess() {
        PostTagChooseActivity.launcher.launch(view?.context as Activity,
                PostAddActivity.requestCodes.tagRequestCode, selectedTags)
    }
}
