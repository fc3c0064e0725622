/*
 * View contract that receives pre-review info, possibly null, and is tied through MvpView to
 * ProjectAlertPresenter.
 */
package com.melsarix.social.project.love.basic

import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.verify.ProjectAlertPresenter

/**
 * 预审核信息显示
 */
interface PreReviewView : MvpView<ProjectAlertPresenter> {
    fun showPreReviewInfo(bean: PreReviewInfoBean?)
}
