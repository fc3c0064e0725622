/*
 * Hands out the love project, community and public medical API objects. Each one is read from the
 * AppEngine singleton on every call rather than cached here.
 */
package com.melsarix.social.core.di

import com.melsarix.social.engine.AppEngine
import com.melsarix.social.project.love.net.ProjectApi
import com.melsarix.social.seriousIllness.api.ArticleApi
import com.melsarix.social.seriousIllness.api.CommunityApi

class ApiProvider {

    fun getLoveProjectApi(): ProjectApi {
        return AppEngine.getInstance().loveProjectApi
    }

    fun getCommunityApi(): CommunityApi {
        return AppEngine.getInstance().communityApi
    }

    fun getPublicMedicalApi(): ArticleApi {
        return AppEngine.getInstance().publicMedicalApi
    }
}
