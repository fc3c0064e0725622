/*
 * View contract of the project basic-info form driven by ProjectBasicContract.
 */
package com.melsarix.social.project.love.alert

import com.melsarix.social.bean.ImageBean
import com.melsarix.social.core.mvp.DetailView
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.project.love.presenter.ProjectBasicContract

interface ProjectBasicView : DetailView<ProjectBasicBean, ProjectBasicContract> {
    fun showBasicResult(result: ProjectBasicResult?)

    /**
     * The form as filled in; null when it is not complete, so nothing is submitted.
     */
    fun getProjectBasic(): ProjectBasicBean?

    fun onBasicSaved()

    fun showList(imageList: List<ImageBean>)

    fun showMoreList(imageList: List<ImageBean>)
}
