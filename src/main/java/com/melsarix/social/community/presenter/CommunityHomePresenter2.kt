/*
 * Fetches the community home data for the header view, passing msg through to the model's
 * getCommunityHome2 call.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.CommunityHeaderView
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome

/**
 * 社区首页
 */
class CommunityHomePresenter2 : BaseModelPresenter<CommunityHeaderView, CommentApi>(), ChannelHomeContract {

    /**
     * 获取社区首页信息
     */
    override fun showMessage(msg: String) {
        // Throws if no model is set. Only success is overridden, and its data goes to the view
        // even when null.
        model!!.getCommunityHome2(msg, object : LoadCallback<CommunityHome>() {
            override fun onLoadSuccess(data: CommunityHome?) {
                view?.showCommunityHeader(data)
            }
        })
    }
}
