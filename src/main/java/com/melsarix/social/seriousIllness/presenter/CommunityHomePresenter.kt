/*
 * Loads a community's home data through the PostCommentApi model and passes the result, cast from
 * the untyped callback value, to the CommunityHomeView if one is still attached.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.view.CommunityHomeView

class CommunityHomePresenter : ModelPresenter<CommunityHomeView, PostCommentApi>(), CommunityBodyContract {
    override fun loadCommunityBody(communityId: String?) {
        // model!! throws if no model is attached, so the presenter must be set up before this
        // call.
        model!!.getCommunityHome2(communityId, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onHomeLoaded(o as CommunityHome?)
            }

            fun onHomeLoaded(home: CommunityHome?) {
                view?.showCommunityHome(home)
            }
        })
    }
}
