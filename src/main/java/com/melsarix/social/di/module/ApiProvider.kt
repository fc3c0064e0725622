package com.melsarix.social.di.module

import com.melsarix.social.community.api.CommunityApi
import com.melsarix.social.community.api.ArticleApi
import com.melsarix.social.engine.ApiClient
import com.melsarix.social.engine.AppEngine
import com.melsarix.social.project.love.api.ProjectApi

/**
 * Every getter reads from the AppEngine singleton (the community one from ApiClient, which AppEngine
 * wraps) on each call, so results follow whatever they hold at that moment.
 */
class ApiProvider {

    fun getLoveProjectApi(): ProjectApi {
        return AppEngine.getInstance().loveService
    }

    fun getPublicMedicalApi(): ArticleApi {
        return AppEngine.getInstance().orderService
    }

    fun getCommunityApi(): CommunityApi {
        return ApiClient.getDefault().projectService
    }
}
