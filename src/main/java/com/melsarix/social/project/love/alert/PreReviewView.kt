/*
 * View contract of the pre-review result page driven by ProjectAlertContract.
 */
package com.melsarix.social.project.love.alert

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.presenter.ProjectAlertContract

interface PreReviewView : MvpView<ProjectAlertContract> {
    fun showPreReviewInfo(bean: PreReviewInfoBean?)
}
