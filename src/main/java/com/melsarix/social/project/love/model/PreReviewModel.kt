package com.melsarix.social.project.love.model

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.model.Destroyable
import com.melsarix.social.project.love.bean.PreReviewInfoBean

/**
 * 预审核数据获取
 */
interface PreReviewModel : Destroyable {

    /**
     * 获取预审核信息
     * @param projectId 项目ID
     * @param listener 数据结果回调
     */
    fun fetchPreReviewInfo(projectId: String?, listener: LoadCallback<PreReviewInfoBean>)
}
