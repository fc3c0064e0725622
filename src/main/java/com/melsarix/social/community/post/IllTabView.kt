package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.CourseHomeView
import com.melsarix.social.mvp.view.MvpView

/**
 *
 * des: 疾病详情Tab页
 */
interface IllTabView : MvpView<CourseHomeView> {

}
