/*
 * View contract for a notice screen, adding a loading indicator to the base view.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.PostDetailContract2
import com.melsarix.social.mvp.view.MvpView

/**
 *
 *
 * 公告
 *
 *
 */
interface NoticeView : MvpView<PostDetailContract2> {

    fun showLoading()

}
