/*
 * Presenter for IllTabView that adds nothing beyond BasePresenter and CourseHomeView.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.IllTabView
import com.melsarix.social.mvp.binding.BasePresenter

class CourseHomePresenter : BasePresenter<IllTabView>(), CourseHomeView
