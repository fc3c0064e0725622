/*
 * Defines the data source for the basic-info screen. One call fetches a ProjectBasicResult by
 * project uuid and the other publishes an edited ProjectBasicBean; both report through a
 * LoadCallback and can be unsubscribed.
 */
package com.melsarix.social.project.love.api

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.Unsubscribable
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult

interface ProjectBasicModel : Unsubscribable {

    /**
     * 加载项目基础信息编辑页
     */
    fun loadProjectBasic(uuid: String?, listener: LoadCallback<ProjectBasicResult>)

    /**
     * 发布项目基础信息
     */
    fun publishProjectBasic(uuid: String?, bean: ProjectBasicBean, listener: LoadCallback<Any>)

}
