/*
 * Loads community home data through getCommunityHome2 for the information home view and shows it,
 * even when the result is null. No failure method is overridden, so a failed load leaves the view
 * unchanged.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.CommunityHomeView2
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome

class InfoHomePresenter : BaseModelPresenter<CommunityHomeView2, CommentApi>(), InfoHomeView {

    override fun loadInfoHome(communityId: String?) {
        model!!.getCommunityHome2(communityId, object : LoadCallback<CommunityHome>() {
            override fun onLoadSuccess(data: CommunityHome?) {
                view?.showCommunityHome(data)
            }
        })
    }
}
