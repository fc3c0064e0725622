/*
 * Declares submitting and loading a project's basic information, each answering through a
 * LoadCallback; publish returns an untyped result, fetch a ProjectBasicResult, and it extends
 * Destroyable.
 */
package com.melsarix.social.project.love.model

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.model.Destroyable
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult

interface ProjectBasicModel : Destroyable {

    /**
     * 发布项目基本资料信息
     * @param projectId 项目ID
     * @param basicBean 基本信息数据
     */
    fun publishBasicInfo(projectId: String?, basicBean: ProjectBasicBean, listener: LoadCallback<Any>)

    /**
     * 加载项目基本资料信息
     * @param projectId 项目ID
     */
    fun fetchProjectBasic(projectId: String?, listener: LoadCallback<ProjectBasicResult>)
}
