/*
 * Fetches the community home for a tag through the CommentApi model and hands the result to the
 * attached HomeView. Only onLoadSuccess is overridden here, so this class adds no handling for a
 * failed load.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.HomeView
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome

/**
 * 大病首页领域
 */
class CommunityHomePresenter : BaseModelPresenter<HomeView, CommentApi>(), TagListContract {

    override fun showTagMessage(tagId: String?) {
        // model!! throws if no model has been bound, so the model must be attached before
        // showTagMessage runs.
        model!!.apply {
            getCommunityHome2(tagId, object : LoadCallback<CommunityHome>() {
                override fun onLoadSuccess(t: CommunityHome?) {
                    view?.showHome(t)
                }
            })
        }
    }
}
