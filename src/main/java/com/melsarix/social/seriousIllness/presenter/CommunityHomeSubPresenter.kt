/*
 * Fetches one community's home data from the PostCommentApi model by id and passes it, possibly
 * null, to the CommunityHeaderView. Only success is overridden, so a failure gets LoadCallback's
 * own onLoadFailed.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.view.CommunityHeaderView

class CommunityHomeSubPresenter : ModelPresenter<CommunityHeaderView, PostCommentApi>(), CommunityHomeSubContract {

    override fun loadCommunityHome(communityId: String) {
        // model must be attached or the !! throws; view is read only when the callback fires, so a
        // view gone by then shows nothing.
        model!!.getCommunityHome2(communityId, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(t: Any?) {
                renderHome(t as CommunityHome?)
            }

            private fun renderHome(home: CommunityHome?) {
                view?.showCommunityHome(home)
            }
        })
    }
}
