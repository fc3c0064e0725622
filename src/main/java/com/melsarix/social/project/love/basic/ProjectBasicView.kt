/*
 * View contract for editing basic project info: the presenter pushes a loaded result, a refresh,
 * and cover and detail image lists, and reads the current bean back through getBasicBean, which
 * may return null.
 */
package com.melsarix.social.project.love.basic

import com.melsarix.social.bean.ImageBean
import com.melsarix.social.mvp.view.VMView
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.project.love.verify.ProjectBasicPresenter

interface ProjectBasicView : VMView<ProjectBasicBean, ProjectBasicPresenter> {

    fun refresh()
    fun showBasicResult(result: ProjectBasicResult?)
    fun showCoverImages(images: List<ImageBean>)
    fun showDetailImages(images: List<ImageBean>)
    fun getBasicBean(): ProjectBasicBean?
}
