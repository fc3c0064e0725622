/*
 * View contract through which a TagListContract presenter delivers the community home data, which
 * may be null.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.TagListContract
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome

interface HomeView : MvpView<TagListContract> {
    fun showHome(result: CommunityHome?)
}
