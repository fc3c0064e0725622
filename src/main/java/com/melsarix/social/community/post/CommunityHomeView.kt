package com.melsarix.social.community.post

import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome

/**
 * 社区首页
 */
interface CommunityHomeView : MvpView<com.melsarix.social.community.presenter.CommunityHomeView> {

    /**
     * Community home screen that receives the loaded home data.
     */
    public fun showCommunityHome(communityHome: CommunityHome?)

}
