/*
 * Declares what the basic-info editing screen can ask of its presenter: loading and submitting the
 * basic data, and opening the project edit page or customer support.
 */
package com.melsarix.social.project.love.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.project.love.alert.ProjectBasicView

interface ProjectBasicContract : PresenterContract<ProjectBasicView> {

    /**
     * 加载基础信息页面
     */
    fun loadBasic()

    /**
     * 打开编辑项目页
     */
    fun openProjectPage()

    /**
     * 提交基础信息数据
     */
    fun submitBasic()

    /**
     * 打开客服支持页面
     */
    fun openSupport()

}
