/*
 * Fetches a community's home data by id from the PostCommentApi model and passes it, possibly
 * null, to the CommunityTabView. Failures get LoadCallback's own onLoadFailed.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.view.CommunityTabView

class CommunityHeadPresenter : ModelPresenter<CommunityTabView, PostCommentApi>(), CommunityHeadContract {
    override fun loadCommunityHead(communityId: String) {
        // model must be attached or the !! throws; view is read when the callback fires.
        model!!.getCommunityHome2(communityId, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(t: Any?) {
                renderHead(t as CommunityHome?)
            }

            private fun renderHead(home: CommunityHome?) {
                view?.showCommunityHome(home)
            }
        })
    }
}
